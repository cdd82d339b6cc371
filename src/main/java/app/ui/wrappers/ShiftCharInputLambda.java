/*
 * Key-press callback that sends the stored character to onInput as a one-character String. The
 * character is upper-cased only when the shared shift state is true and the character is a letter.
 * Afterwards shift is cleared if it is still on. For example, with shift on, 'a' sends "A" and
 * shift becomes false, while '5' sends "5" and shift is still cleared.
 */
package app.ui.wrappers;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShiftCharInputLambda implements Function0 {
    public final char character;
    public final Function1 onInput;
    public final MutableState shiftState;

    public ShiftCharInputLambda(char character, Function1 onInput, MutableState shiftState) {
        this.character = character;
        this.onInput = onInput;
        this.shiftState = shiftState;
    }

    @Override
    public final Object invoke() {
        // The Boolean is unboxed in the condition below, so a null value in shiftState would throw
        // NullPointerException there.
        Boolean state = (Boolean) this.shiftState.getValue();
        char charValue = this.character;
        if (state && Character.isLetter(charValue)) {
            charValue = Character.toUpperCase(charValue);
        }
        String stringValue = String.valueOf(charValue);
        this.onInput.invoke(stringValue);
        // Shift applies to a single key press only
        if (((Boolean) this.shiftState.getValue()).booleanValue()) {
            // The state is read again rather than reusing the earlier value, so this runs only if
            // shift is still on after onInput returns.
            this.shiftState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
