/*
 * Holds the arguments of one CodeBlock call and replays it with a given Composer. The stored
 * changed value gets bit 0 set before updateChangedFlags, for example 2 becomes 3, and defaults is
 * passed through unchanged.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.jvm.functions.Function2;

public final class ModifiedTextLambda implements Function2 {

    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public ModifiedTextLambda(String text, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WizardScreensKt.CodeBlock(this.text, this.modifier, composer, flags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
