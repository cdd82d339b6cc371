/*
 * Intercepts the system back gesture for MainActivity and turns each press into at most one in-app
 * step, chosen in priority order: close the open wizard, go from the printer screen back to the
 * admin menu, close any other admin screen, or restart the home flow when a session is active and
 * away from its welcome step.
 */
package be.zallelin.kiosk;

import androidx.activity.OnBackPressedCallback;

import be.zallelin.kiosk.data.ActiveState;
import be.zallelin.kiosk.flow.Step;
import be.zallelin.kiosk.kiosk.AdminController;
import be.zallelin.kiosk.kiosk.AdminScreen;

public final class KioskBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public KioskBackCallback(MainActivity mainActivity) {
        // Passing true enables the callback from the start, so back presses reach it instead of
        // the default handling.
        super(true);
        this.activity = mainActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        MainActivity mainActivity = this.activity;
        AdminController admin = mainActivity.getContainer().getAdmin();
        boolean uiOpen = mainActivity.getContainer().getWizard().getState().getValue().getOpen();
        if (uiOpen) {
            mainActivity.getContainer().getWizard().close();
            return;
        }
        if (admin.getState().getValue().getScreen() == AdminScreen.PRINTER) {
            admin.showMenu();
            return;
        }
        if (admin.getState().getValue().getScreen() != AdminScreen.CLOSED) {
            admin.onCloseAdminTap();
            return;
        }
        if ((mainActivity.getContainer().getSessionManager().getSessionStateFlow().getValue() instanceof ActiveState) && mainActivity.getContainer().getHomeFlow().getState().getStep() != Step.WELCOME) {
            mainActivity.getContainer().getHomeFlow().requestRestart();
        }
    }
}
