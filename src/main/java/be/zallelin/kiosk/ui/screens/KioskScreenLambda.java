/*
 * Holds admin state, a controller, localized text and a dismiss callback, and when invoked with a
 * Composer re-calls an admin composable with them. labelIndex selects the target: 1 calls
 * AdminScreen and every other value calls adminOverlay. No changed-flags mask is stored, so each
 * call passes updateChangedFlags(1).
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.AdminController;
import be.zallelin.kiosk.kiosk.AdminState;
import app.messages.LocalizedText;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KioskScreenLambda implements Function2 {
    public final int labelIndex;
    public final AdminState state;
    public final AdminController kioskAdminController;
    public final LocalizedText text;
    public final Function0 onDismiss;

    /**
     * The changed argument is accepted but not kept; only labelIndex and the four values are
     * stored.
     */
    public KioskScreenLambda(AdminState adminState, AdminController kioskAdminController, LocalizedText localizedText, Function0 function0, int changed, int labelIndex) {
        this.labelIndex = labelIndex;
        this.state = adminState;
        this.kioskAdminController = kioskAdminController;
        this.text = localizedText;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (labelIndex) {

            case 0:
                Composer composer = (Composer) composerArg;

                WizardScreensKt.adminOverlay(state, kioskAdminController, text, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;

                WizardScreensKt.AdminScreen(state, kioskAdminController, text, onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any index outside 0 and 1 falls back to the same adminOverlay call as case 0, so for
            // example 2 draws the overlay.
            default:
                Composer composer3 = (Composer) composerArg;

                WizardScreensKt.adminOverlay(state, kioskAdminController, text, onDismiss, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
