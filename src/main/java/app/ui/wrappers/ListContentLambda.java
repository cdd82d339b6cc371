package app.ui.wrappers;

import app.kiosk.util.KioskHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one KioskHelpers.OptionList call so it can be replayed later as a
 * two-argument function with the same values.
 */
public final class ListContentLambda implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final float spacing;
    public final int changedFlags;
    public final int extraFlags;

    public ListContentLambda(List items, int selectedIndex, Function1 onSelect, androidx.compose.ui.Modifier modifier, boolean enabled, float spacing, int changedFlags, int extraFlags) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a Number, or the casts throw; the int read from p1 is
        // discarded.
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        // The low bit is always set on the stored flags before they go through updateChangedFlags; extraFlags
        // passes unchanged.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        KioskHelpers.OptionList(this.items, this.selectedIndex, this.onSelect, this.modifier, this.enabled, this.spacing, it, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
