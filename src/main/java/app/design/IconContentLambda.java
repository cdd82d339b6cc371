/*
 * Captures an icon, its colour, modifier, click-target and icon sizes and the flag words, then
 * replays them into org.slf4j.helpers.d_2.c when invoked with a Composer.
 */
package app.design;

import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    public final float $clickTargetSize;
    public final long $color;
    public final int $$default;
    public final int $$changed;
    public final float $size;
    public final KioskIcon icon;
    public final androidx.compose.ui.Modifier modifier;

    public IconContentLambda(KioskIcon icon, long color, androidx.compose.ui.Modifier modifier, float clickTargetSize, float size, int changed, int defaults) {
        this.icon = icon;
        this.$color = color;
        this.modifier = modifier;
        this.$clickTargetSize = clickTargetSize;
        this.$size = size;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored changed flags before updateChangedFlags, so a stored
        // 4 becomes 5, while $$default passes through as stored.
        org.slf4j.helpers.d_2.c(this.icon, this.$color, this.modifier, this.$clickTargetSize, this.$size, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
