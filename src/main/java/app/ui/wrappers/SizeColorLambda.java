package app.ui.wrappers;

import be.zallelin.kiosk.ui.components.KioskComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays KioskComponents.Cursor with the captured color and size; the low bit of changedFlags is
 * forced on before updateChangedFlags, and flags passes unchanged.
 */
public final class SizeColorLambda implements Function2 {
    public final long color;
    public final float size;
    public final int changedFlags;
    public final int flags;

    public SizeColorLambda(long color, float size, int changedFlags, int flags) {
        this.color = color;
        this.size = size;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        KioskComponents.Cursor(this.color, this.size, it, changed, this.flags);
        return Unit.INSTANCE;
    }
}
