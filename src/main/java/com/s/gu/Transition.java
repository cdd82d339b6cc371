package com.s.gu;

import com.sdk.ids.StateId;

/**
 * A message on its way through a state machine: its sender, its receiver, its type, the work it
 * carries and, where given, the state it ends in.
 */
public interface Transition extends Runnable {
    StateId getFirstState();

    StateId getSecondState();

    StateId getThirdState();

    StateId getTerminalState();

    Machine getMachine();
}
