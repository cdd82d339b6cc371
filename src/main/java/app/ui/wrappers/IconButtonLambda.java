/*
 * Captures the ten arguments of a KioskComponents.ActionCard call, plus two flag ints, and calls
 * ActionCard again with them in the same order when invoked. The Composer comes from the first
 * invoke argument; the second must be a Number, but its value is ignored.
 */
package app.ui.wrappers;

import be.zallelin.kiosk.ui.components.KioskComponents;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final String contentDescription;
    public final String hint;
    public final Function2 content;
    public final KioskIcon icon;
    /**
     * Changed-state bits from the caller, which are only read after bit 0 has been OR-ed in.
     */
    public final int changedFlags;
    public final int flags;

    public IconButtonLambda(String title, String subtitle, Function0 onClick, androidx.compose.ui.Modifier modifier, String label, boolean enabled,
                            String contentDescription, String hint, Function2 content, KioskIcon icon, int changedFlags, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.hint = hint;
        this.content = content;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        // OR with 1 sets the lowest bit, so 0 becomes 1 and 4 becomes 5. The flags field skips
        // updateChangedFlags and is passed last, after the Composer.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Several parameters share the String type, so swapping any two here would still compile
        // but would show the wrong text on the card.
        KioskComponents.ActionCard(this.title, this.subtitle, this.onClick, this.modifier, this.label, this.enabled, this.contentDescription, this.hint, this.content, this.icon, it, changed, this.flags);
        return Unit.INSTANCE;
    }
}
