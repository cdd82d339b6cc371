/*
 * Replays a single-text composable: variant 0 calls showPriceLine and any other variant calls
 * InfoMessage, both with the captured string. Flags are always updateChangedFlags(1), whatever
 * changed value was passed to the constructor or to invoke.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.jvm.functions.Function2;

public final class TitledScreenLambda implements Function2 {

    public final int variant;
    public final String text;

    public TitledScreenLambda(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();

        switch (variant) {
            case 0: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WizardScreensKt.showPriceLine(this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WizardScreensKt.InfoMessage(this.text, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
