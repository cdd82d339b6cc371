package com.s.gx;

import com.sdk.message.Message;
import com.s.gw.StateMachine;
import com.sdk.dispatch.StateContext;

/**
 * What a state does with a transition it receives (or on entering or leaving it).
 */
public interface TransitionHandler {
    void handle(Message transition, StateContext context, StateMachine stateMachine);
}
