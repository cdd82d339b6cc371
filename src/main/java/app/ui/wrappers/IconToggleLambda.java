/*
 * Replays a KioskComponents.KeyButton call from stored fields. invoke takes the Composer from its
 * first argument and only checks that the second is a Number. It then passes the ten captured
 * values, followed by the Composer and two flag ints. The flag value is rebuilt from the final
 * field on every call, so each invocation starts from the same stored bits.
 */
package app.ui.wrappers;

import be.zallelin.kiosk.ui.components.KioskComponents;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconToggleLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final String label;
    public final KioskIcon icon;
    public final String text;
    public final boolean enabled;
    public final boolean checked;
    public final boolean visible;
    public final float elevation;
    public final boolean selected;
    public final int changedFlags;
    public final int flags;

    public IconToggleLambda(androidx.compose.ui.Modifier modifier, Function0 onClick, String label, KioskIcon icon, String text, boolean enabled,
                            boolean checked, boolean visible, float elevation, boolean selected, int changedFlags, int flags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = label;
        this.icon = icon;
        this.text = text;
        this.enabled = enabled;
        this.checked = checked;
        this.visible = visible;
        this.elevation = elevation;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        // changedFlags | 1 turns on bit 0, so for example 8 becomes 9, before updateChangedFlags
        // runs. The flags field reaches KeyButton untouched as the last argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The order must match KeyButton's parameters exactly, since the four booleans could be
        // swapped without a compile error.
        KioskComponents.KeyButton(this.modifier, this.onClick, this.label, this.icon, this.text, this.enabled, this.checked, this.visible, this.elevation, this.selected, it, changed, this.flags);
        return Unit.INSTANCE;
    }
}
