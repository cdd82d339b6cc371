package com.s.gw;

import com.sdk.message.Message;
import com.s.gx.TransitionHandler;
import com.sdk.ids.StateId;

/**
 * A component's state machine: its states, the transitions allowed between them, and the messages
 * (transitions) each state handles.
 */
public interface StateMachine {
    State getCurrentState();

    StateMachine setInitialState(State initialState);

    StateMachine reset();

    StateMachine addBidirectionalTransition(StateId first, StateId second);

    StateMachine addTransition(StateId from, StateId to);

    void handleError(Message transition, Exception ex);

    void transitionTo(StateId stateId);

    void dispatch(Message transition);

    StateMachine withErrorHandler(TransitionHandler errorHandler);

    StateMachine registerState(State state);
}
