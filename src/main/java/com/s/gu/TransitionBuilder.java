/*
 * Mutable builder: callers set the public fields directly and then call build(), which creates a
 * StateSnapshot only if the machine and the first three states are present; terminalState may stay
 * null.
 */
package com.s.gu;

import com.sdk.ids.StateId;

public final class TransitionBuilder {
    public StateId secondState;
    public StateId firstState;
    public StateId terminalState;
    public StateId thirdState;
    public Machine machine;

    public final Transition build() {
        try{if (this.machine != null && this.firstState != null && this.secondState != null && this.thirdState != null) {
            return new StateSnapshot(this.firstState, this.secondState, this.thirdState, this.machine, this.terminalState);
        }
        // Reached when any required field is null; the catch rethrows it unchanged.
        throw new IllegalArgumentException("Incorrect Message parameters.");
    }
        catch (Throwable t2) {throw sneakyThrow(t2);
    }}
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
