package com.s.statemachine;

import com.s.handler.ErrorHandler;
import com.sdk.ids.StateId;
import com.s.message.ProcessMessage;

/**
 * A reader flow's state machine: its states (each with the messages it handles), the state it is
 * in, and the handler of the failures of its handlers.
 */
public interface StateMachine {
    void setEntry(Transition entry);

    void addTransition(Transition transition);

    /** The states the machine may move between: from the entry state to the last one. */
    void setRange(StateId from, StateId to);

    StateMachine withErrorHandler(ErrorHandler errorHandler);

    void moveTo(StateId state);

    /** Hands the message to the current state's handler of its type. */
    void dispatch(ProcessMessage message);
}
