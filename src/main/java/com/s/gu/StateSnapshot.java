/*
 * Holds the three required state ids, an optional terminal state and a Machine, and hands them out
 * through the Transition getters. TransitionBuilder creates these objects after checking the
 * required fields. run() reads the state names and then calls the machine.
 */
package com.s.gu;

import com.sdk.ids.StateId;
import com.s.gz.ThreadStateFactory;
import com.app.threads.ThreadState;

public final class StateSnapshot implements Transition {
    private ThreadState threadState = ThreadStateFactory.create(this);
    private StateId firstState;
    private StateId secondState;
    private StateId thirdState;
    private Machine machine;
    private StateId terminalState;

    public StateSnapshot(final StateId firstState,
                         final StateId secondState,
                         final StateId thirdState,
                         final Machine machine,
                         final StateId terminalState) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.machine = machine;
        this.terminalState = terminalState;
    }

    @Override
    public final StateId getTerminalState() {
        return this.terminalState;
    }

    @Override
    public final Machine getMachine() {
        return this.machine;
    }

    @Override
    public final StateId getThirdState() {
        return this.thirdState;
    }

    @Override
    public final StateId getFirstState() {
        return this.firstState;
    }

    @Override
    public final StateId getSecondState() {
        return this.secondState;
    }

    @Override
    public final void run() {
        // The three required ids are dereferenced, so a snapshot created with one of them null
        // fails here with NullPointerException before the machine runs.
        final String firstName = this.firstState.name;
        final String secondName = this.secondState.name;
        final String thirdName = this.thirdState.name;
        // terminalState is optional, so it is only read when present.
        if (this.terminalState != null) {
            final String terminalName = this.terminalState.name;
        }
        this.machine.invoke();
    }
}
