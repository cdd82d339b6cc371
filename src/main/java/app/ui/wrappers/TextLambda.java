package app.ui.wrappers;

import be.zallelin.kiosk.ui.components.KioskComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays KioskComponents.PinDisplay with the captured text, style, modifier, mask flags, enabled
 * state and alpha.
 */
public final class TextLambda implements Function2 {
    public final String text;
    public final int style;
    public final androidx.compose.ui.Modifier modifier;
    public final int maskFlags;
    public final boolean enabled;
    public final float alpha;
    public final int changedFlags;

    public TextLambda(String text, int style, androidx.compose.ui.Modifier modifier, int maskFlags, boolean enabled, float alpha, int callerChanged, int changedFlags) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.maskFlags = maskFlags;
        this.enabled = enabled;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        // The changed flags are fixed for this call site
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3121);
        // The stored changedFlags go in the last slot as given, after the fixed value from updateChangedFlags;
        // they never pass through updateChangedFlags.
        KioskComponents.PinDisplay(this.text, this.style, this.modifier, this.maskFlags, this.enabled, this.alpha, it, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
