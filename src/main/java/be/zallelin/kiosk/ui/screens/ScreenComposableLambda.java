/*
 * Stores two untyped values and, when invoked with a Composer, casts them and re-calls one of
 * three screen composables selected by labelIndex. The same two fields carry different types per
 * index, so the constructor used and the index must match what invoke expects, or a cast fails at
 * runtime.
 */
package be.zallelin.kiosk.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public final int labelIndex;
    public final Object first;
    public final Object second;

    public ScreenComposableLambda(Object parameter, Object parameter2, int changed, int parameterIndex) {
        this.labelIndex = parameterIndex;
        this.first = parameter;
        this.second = parameter2;
    }

    /**
     * Fixes labelIndex to 0 and swaps the argument order on storage: the modifier goes to first
     * and the string to second, which is what case 0 reads.
     */
    public ScreenComposableLambda(String value, Modifier modifier, int changed) {
        this.labelIndex = 0;
        this.second = value;
        this.first = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        // the meaning of first and second depends on labelIndex
        switch (labelIndex) {

            case 0: {
                String text = (String) second;
                Modifier modifier = (Modifier) first;

                Composer composer = (Composer) composerArg;

                WizardScreensKt.uppercaseLabel(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier2 = (Modifier) first;
                // Index 1 expects a ComposableLambda in second, which is then passed on as a
                // three-argument function.
                ComposableLambda content = (ComposableLambda) second;

                Composer composer2 = (Composer) composerArg;

                WizardScreensKt.ScreenContainer(modifier2, (kotlin.jvm.functions.Function3) content, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            // Any index other than 0 and 1 reads first as a Brand and second as the accent string.
            default: {
                Brand brand = (Brand) first;
                String accent = (String) second;

                Composer composer3 = (Composer) composerArg;

                WizardScreensKt.BrandTitle(brand, accent, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
