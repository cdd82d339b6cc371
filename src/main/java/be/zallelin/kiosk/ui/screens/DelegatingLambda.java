/*
 * Re-issues one of several composable calls from four captured untyped slots and a stored changed
 * value. The variant picks the target: FlowScreen, drawIconLabel or WizardPanel for 0 to 2. For
 * any other variant, the first slot is a ComposableLambda that is invoked with the other three
 * slots. Each slot is cast to its target's parameter type only when invoke runs, so a mismatch
 * surfaces then as a ClassCastException.
 */
package be.zallelin.kiosk.ui.screens;

import app.messages.LocalizedText;
import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowView;
import be.zallelin.kiosk.flow.FullyBooked;
import be.zallelin.kiosk.kiosk.WizardState;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.jvm.functions.Function2;

public final class DelegatingLambda implements Function2 {

    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Flag bits given at construction. invoke builds the flags it passes on from this stored
     * value, not from the changed argument it receives.
     */
    public final int changed;

    public DelegatingLambda(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is set before updateChangedFlags, so a stored 4 becomes 5 before the
                // update runs. Variants 1 and 2 do the same.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WizardScreensKt.FlowScreen((FlowView) this.first, (FlowController) this.second, (Brand) this.third, (FullyBooked) this.fourth, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WizardScreensKt.drawIconLabel((KioskIcon) this.first, (String) this.second, (String) this.third, (kotlin.jvm.functions.Function2) this.fourth, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WizardScreensKt.WizardPanel((WizardState) this.first, (LocalizedText) this.second, (androidx.compose.ui.Modifier) this.third, (kotlin.jvm.functions.Function3) this.fourth, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.first;
                // Unlike the other variants, bit 0 is set after updateChangedFlags rather than
                // before, so it is present in the result whatever the update does to the other
                // bits.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                // The ComposableLambda receives the second, third and fourth slots as its
                // arguments in that order, followed by the composer and the flags.
                content.invoke(this.second, this.third, this.fourth, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
