/*
 * A no-argument callback that writes a fixed Boolean into a shared Compose mutable state each time
 * it runs, so anything reading that state recomposes.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    /**
     * A mode of 0 writes true and every other value writes false.
     */
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public FlagSetter(androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
