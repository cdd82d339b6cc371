/*
 * Stores the text, text size, modifier and changed mask of one StepHeader call and replays it with
 * a given Composer. Bit 0 is set on the stored mask before updateChangedFlags, so a stored 0
 * becomes 1, and the changed argument of invoke plays no part in the flags.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.jvm.functions.Function2;

public final class SizedTextLambda implements Function2 {

    public final String text;
    public final float textSize;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public SizedTextLambda(String text, float textSize, androidx.compose.ui.Modifier modifier, int changed) {
        this.text = text;
        this.textSize = textSize;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WizardScreensKt.StepHeader(this.text, this.textSize, this.modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
