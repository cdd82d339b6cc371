/*
 * Zero-argument callback that boxes its stored char into a Character and passes it to onInput,
 * then returns Unit. Every call sends the same character.
 */
package app.ui.wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CharInputLambda implements Function0 {
    public final Function1 onInput;
    public final char character;

    public CharInputLambda(Function1 onInput, char character) {
        this.onInput = onInput;
        this.character = character;
    }

    @Override
    public final Object invoke() {
        // Autoboxing here means onInput receives a Character, not a String.
        Character ch = this.character;
        this.onInput.invoke(ch);
        return Unit.INSTANCE;
    }
}
