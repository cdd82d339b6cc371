/*
 * Re-runs one wizard step composable chosen by a variant number, always passing the captured
 * WizardState, WizardController and LocalizedText. Variants 0 to 14 each map to one named step or
 * bar. Any other value, negative or above 14, falls to StepBody. The flags passed on are built in
 * every case from the fixed value 73.
 */
package be.zallelin.kiosk.ui.screens;

import app.messages.LocalizedText;
import be.zallelin.kiosk.kiosk.WizardController;
import be.zallelin.kiosk.kiosk.WizardState;

import kotlin.jvm.functions.Function2;

public final class ScreenSwitchLambda implements Function2 {

    /**
     * Selects the composable in invoke, which reads it once into a local before the switch.
     */
    public final int variant;
    public final WizardState state;
    public final WizardController controller;
    public final LocalizedText text;

    /**
     * Only the variant and the three shared objects are stored. None is checked, so a null state
     * or controller reaches the chosen composable as is.
     */
    public ScreenSwitchLambda(WizardState wizardState, WizardController wizardController, LocalizedText localizedText, int changed, int variant) {
        this.variant = variant;
        this.state = wizardState;
        this.controller = wizardController;
        this.text = localizedText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();

        // The table runs 0 WizardBar, 1 loadFailed, 2 AuthBar, 3 languageSettings, 4
        // LayoutPreview, 5 adminPinStep, 6 ReviewSummary, 7 pickupAddressStep, 8 AuthPrompt, 9
        // PrinterStep, 10 FeaturesStep, 11 FeatureSettingRows, 12 PaymentOrderEditor, 13 introStep
        // and 14 showLocationForm. Adding a step means adding a case here and constructing the
        // lambda with the matching number.
        switch (variant) {
            case 0: {
                // Every case computes the same value, so the flags depend neither on the variant
                // nor on the value given to invoke.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                // Every step takes state, controller, text, composer and flags in this order. A
                // step with a different signature cannot be added as a case here without storing
                // more fields.
                WizardScreensKt.WizardBar(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.loadFailed(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.AuthBar(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.languageSettings(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.LayoutPreview(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.adminPinStep(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.ReviewSummary(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.pickupAddressStep(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.AuthPrompt(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.PrinterStep(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.FeaturesStep(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.FeatureSettingRows(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.PaymentOrderEditor(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.introStep(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.showLocationForm(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached for 15 and above and for negative variants, all of which render StepBody.
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                WizardScreensKt.StepBody(this.state, this.controller, this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
