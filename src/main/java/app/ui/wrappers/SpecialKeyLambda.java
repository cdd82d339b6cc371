/*
 * Key callback with two fixed outputs chosen by the constructor's int. Kind 0 sends the Character
 * '0' to onInput, and any other kind sends the String " ".
 */
package app.ui.wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpecialKeyLambda implements Function0 {
    public final int kind;
    public final Function1 onInput;

    /**
     * The parameter named selected is stored as kind, and only whether it equals 0 matters.
     */
    public SpecialKeyLambda(Function1 onInput, int selected) {
        this.kind = selected;
        this.onInput = onInput;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // This branch passes a Character while the default branch passes a String, so the
                // same onInput sees two different types.
                Character ch = '0';
                this.onInput.invoke(ch);
                return Unit.INSTANCE;
            }
            default: {
                this.onInput.invoke(" ");
                return Unit.INSTANCE;
            }
        }
    }
}
