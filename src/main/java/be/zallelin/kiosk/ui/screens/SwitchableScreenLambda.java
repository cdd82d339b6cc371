/*
 * Replays a wizard-level composable with the captured state, controller, text and finish callback.
 * Variant 1 calls WizardHeader; variant 0 and every other value call SetupWizardScreen, so only 1
 * changes what is drawn. Flags always come from the fixed value 73 through updateChangedFlags.
 */
package be.zallelin.kiosk.ui.screens;

import app.messages.LocalizedText;
import be.zallelin.kiosk.kiosk.WizardController;
import be.zallelin.kiosk.kiosk.WizardState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableScreenLambda implements Function2 {

    public final int variant;
    public final WizardState state;
    public final WizardController controller;
    public final LocalizedText text;
    /**
     * Passed on unchanged as the fourth argument of the chosen composable; invoke never calls it
     * itself.
     */
    public final Function1 onFinish;

    /**
     * The parameters viewModel and vm are stored as state and controller in that order, so callers
     * must pass the WizardState first.
     */
    public SwitchableScreenLambda(WizardState viewModel, WizardController vm, LocalizedText text, Function1 onFinish, int changed, int variant) {
        this.variant = variant;
        this.state = viewModel;
        this.controller = vm;
        this.text = text;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.SetupWizardScreen(this.state, this.controller, this.text, this.onFinish, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.WizardHeader(this.state, this.controller, this.text, this.onFinish, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Same call as variant 0, so variant 2 or -1 also render SetupWizardScreen.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.SetupWizardScreen(this.state, this.controller, this.text, this.onFinish, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
