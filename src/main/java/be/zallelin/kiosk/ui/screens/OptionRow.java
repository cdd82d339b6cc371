/*
 * Captures a title, subtitle, enabled flag and click callback so that showColoredChip can be
 * composed again with the same values. invoke casts the first argument to a Composer, ignores the
 * second, and passes a fixed flag value through updateChangedFlags.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionRow implements Function2 {
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    /**
     * Handed to showColoredChip as is; nothing here calls it.
     */
    public final Function0 onClick;

    public OptionRow(String title, boolean enabled, String subtitle, Function0 onClick, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        WizardScreensKt.showColoredChip(this.title, this.enabled, this.subtitle, this.onClick, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
