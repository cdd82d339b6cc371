/*
 * Stores a variant, a modifier, an enabled flag and two ints, and calls KioskComponents.PinDots
 * with them on invoke. It takes the Composer from the first argument and ignores the value of the
 * second.
 */
package app.ui.wrappers;

import be.zallelin.kiosk.ui.components.KioskComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VariantLambda implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int flags;

    public VariantLambda(int variant, androidx.compose.ui.Modifier modifier, boolean enabled, int changedFlags, int flags) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        // Unlike the other wrappers, flags goes through updateChangedFlags here, and changedFlags reaches PinDots
        // as a plain argument before the Composer instance.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // With flags of 0, the value handed to updateChangedFlags is 1. PinDots receives no
        // further int after that updated value.
        KioskComponents.PinDots(this.variant, this.modifier, this.enabled, this.changedFlags, it, changed);
        return Unit.INSTANCE;
    }
}
