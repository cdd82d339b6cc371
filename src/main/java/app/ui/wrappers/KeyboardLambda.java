/*
 * Holds every input of a KioskComponents.OnScreenKeyboard call and re-issues that call when
 * invoked with a Composer. The inputs are a layout, three callbacks, three strings, a modifier,
 * two booleans and two flag ints. The second invoke argument is cast to Number and read, but its
 * value is unused, so a non-Number argument throws ClassCastException.
 */
package app.ui.wrappers;

import be.zallelin.kiosk.ui.components.KeyboardLayout;
import be.zallelin.kiosk.ui.components.KioskComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyboardLambda implements Function2 {
    public final KeyboardLayout layout;
    public final Function1 onKey;
    public final Function0 onBackspace;
    public final Function0 onEnter;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String hint;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean shifted;
    /**
     * Caller-supplied changed bits. invoke forces bit 0 on before handing them to
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final int flags;

    public KeyboardLambda(KeyboardLayout layout, Function1 onKey, Function0 onBackspace, Function0 onEnter, String primaryLabel,
                          String secondaryLabel, String hint, androidx.compose.ui.Modifier modifier, boolean enabled, boolean shifted,
                          int changedFlags, int flags) {
        this.layout = layout;
        this.onKey = onKey;
        this.onBackspace = onBackspace;
        this.onEnter = onEnter;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.hint = hint;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shifted = shifted;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p0;
        ((Number) p1).intValue();
        // For stored changedFlags of 2, updateChangedFlags receives 3. The flags field is passed
        // as stored, after the Composer.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The three strings and the two booleans share types, so reordering them would still
        // compile but would feed the wrong values to the keyboard.
        KioskComponents.OnScreenKeyboard(this.layout, this.onKey, this.onBackspace, this.onEnter, this.primaryLabel, this.secondaryLabel, this.hint, this.modifier, this.enabled, this.shifted, it, changed, this.flags);
        return Unit.INSTANCE;
    }
}
