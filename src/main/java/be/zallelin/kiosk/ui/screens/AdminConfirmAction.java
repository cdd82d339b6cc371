/*
 * Zero-argument callback that, when invoked, applies one admin action chosen by the labelIndex
 * fixed at construction. Indices 4, 5 and 6 set the controller's pending confirmation to UNPAIR,
 * RELEASE and WIPE. Index 3 hands a new ConfigUpdater to savePrinter. Every other index sets the
 * confirmation to null. Each call returns Unit.INSTANCE, as a Kotlin Function0 must.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.AdminConfirm;
import be.zallelin.kiosk.kiosk.AdminController;
import be.zallelin.kiosk.kiosk.ConfigUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdminConfirmAction implements Function0 {
    /**
     * Selects the branch in invoke and is never reassigned, so one instance always performs the
     * same action.
     */
    public final int labelIndex;
    public final AdminController kioskAdminController;

    public AdminConfirmAction(AdminController kioskAdminController, int labelIndex) {
        this.labelIndex = labelIndex;
        this.kioskAdminController = kioskAdminController;
    }

    @Override
    public final Object invoke() {
        // a null confirm clears any pending admin confirmation
        switch (labelIndex) {

            case 0:
                kioskAdminController.setConfirm(null);
                return Unit.INSTANCE;
            case 1:
                kioskAdminController.setConfirm(null);
                return Unit.INSTANCE;
            case 2:
                kioskAdminController.setConfirm(null);
                return Unit.INSTANCE;
            case 3:
                // Index 3 is the only branch that does not call setConfirm; it passes savePrinter
                // a ConfigUpdater built from null and 1.
                kioskAdminController.savePrinter(new ConfigUpdater(null, 1));
                return Unit.INSTANCE;
            case 4:
                kioskAdminController.setConfirm(AdminConfirm.UNPAIR);
                return Unit.INSTANCE;
            case 5:
                kioskAdminController.setConfirm(AdminConfirm.RELEASE);
                return Unit.INSTANCE;
            case 6:
                kioskAdminController.setConfirm(AdminConfirm.WIPE);
                return Unit.INSTANCE;
            case 7:
                kioskAdminController.setConfirm(null);
                return Unit.INSTANCE;
            // Indices outside 0 to 7, negatives included, land here and behave like 0, 1, 2 and 7.
            default:
                kioskAdminController.setConfirm(null);
                return Unit.INSTANCE;
        }
    }
}
