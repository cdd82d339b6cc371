/*
 * Holds the arguments for one KioskHelpers.LoadingIndicator call and replays that call when
 * invoked with a Composer. changedFlags gets its low bit set and goes through updateChangedFlags,
 * while extraFlags is passed on as stored.
 */
package app.ui.wrappers;

import app.kiosk.util.KioskHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorSizeLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final long color;
    public final int changedFlags;
    public final int extraFlags;

    public ColorSizeLambda(androidx.compose.ui.Modifier modifier, float width, long color_param, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.width = width;
        this.color = color_param;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        // Setting bit 0 means a stored value of 6 becomes 7 before updateChangedFlags sees it.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        KioskHelpers.LoadingIndicator(this.modifier, this.width, this.color, it, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
