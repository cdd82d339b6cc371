package be.zallelin.kiosk;

import androidx.activity.OnBackPressedCallback;

import be.zallelin.kiosk.data.ActiveState;
import be.zallelin.kiosk.flow.FlowState;
import be.zallelin.kiosk.flow.Step;
import be.zallelin.kiosk.kiosk.AdminController;
import be.zallelin.kiosk.kiosk.AdminScreen;
import be.zallelin.kiosk.kiosk.AdminState;
import be.zallelin.kiosk.kiosk.KioskUiState;

/**
 * Handles Back in a fixed priority order. Only the first matching layer reacts, and if none
 * matches the press is swallowed.
 */
public final class KioskBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public KioskBackCallback(MainActivity mainActivity) {
        // Created enabled, so while registered this callback receives every Back press and the
        // activity's default Back handling does not run.
        super(true);
        this.activity = mainActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        MainActivity mainActivity = this.activity;
        AdminController admin = mainActivity.getContainer().admin;
        boolean uiOpen = ((KioskUiState) mainActivity.getContainer().uiHolder.ui.getValue()).open;
        // An open overlay is closed first, before any admin or flow state is touched.
        if (uiOpen) {
            mainActivity.getContainer().uiHolder.dismiss();
            return;
        }
        // From the printer screen, Back returns to the admin menu instead of closing admin
        // entirely.
        if (((AdminState) admin.state.getValue()).screen == AdminScreen.PRINTER) {
            admin.showMenu();
            return;
        }
        if (((AdminState) admin.state.getValue()).screen != AdminScreen.CLOSED) {
            admin.onCloseAdminTap();
            return;
        }
        // Steps back in the flow only while active and past WELCOME. On WELCOME, or when not
        // active, Back does nothing.
        if ((mainActivity.getContainer().navigator.state.getValue() instanceof ActiveState) && ((FlowState) mainActivity.getContainer().flowHolder.flow.getValue()).step != Step.WELCOME) {
            mainActivity.getContainer().flowHolder.onBack();
        }
    }
}
