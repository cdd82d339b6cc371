package com.s.gx;

import com.s.gu.Transition;
import com.s.gw.StateMachine;
import com.sdk.dispatch.StateContext;

/**
 * What a state does with a transition it receives (or on entering or leaving it).
 */
public interface TransitionHandler {
    void handle(Transition transition, StateContext context, StateMachine stateMachine);
}
