/*
 * One node of the state machine. It maps message types (StateIds) to TransitionHandlers for
 * StateMachine2.dispatch, and runs optional enter and exit handlers when the machine moves into or
 * out of it. A static nextId helper sits alongside, sharing static counters across all instances.
 */
package com.s.gw;

import android.os.Process;

import com.sdk.ids.StateId;
import com.sdk.dispatch.StateContext;
import com.s.gx.TransitionHandler;
import com.s.gz.ThreadStateFactory;
import com.app.threads.ThreadState;

import java.util.HashMap;
import java.util.Map;

public class State {
    /**
     * Static and unsynchronized, shared by every caller of nextId.
     */
    public static int counter;
    public static int cachedId;
    public TransitionHandler onEnterHandler;
    public StateId stateId;
    private TransitionHandler onExitHandler;
    /**
     * Package-private so StateMachine2 can read it during dispatch; adding a handler for an
     * existing type replaces the earlier one.
     */
    Map<StateId, TransitionHandler> handlers;
    public ThreadState threadState = ThreadStateFactory.create(this);

    /**
     * Returns this so that registrations can be chained.
     */
    public final State addHandler(final StateId stateId, final TransitionHandler transitionHandler) {
        this.handlers.put(stateId, transitionHandler);
        return this;
    }

    public final void onEnter(final StateContext stateContext, final StateMachine stateMachine) {
        final String name = this.stateId.name;
        if (this.onEnterHandler != null) {
            // The handler gets a null message because entering a state is not tied to a particular
            // message.
            this.onEnterHandler.handle(null, stateContext, stateMachine);
        }
    }

    /**
     * cachedId is refreshed only when the pre-increment counter is a multiple of 8421448: counter
     * 0 refreshes, 1 through 8421447 return the cached value, and 8421448 refreshes again. The
     * long start time is truncated to int by the cast.
     */
    public static int nextId() {
        final int remainder = State.counter % 8421448;
        ++State.counter;
        if (remainder != 0) {
            return State.cachedId;
        }
        return State.cachedId = (int)Process.getStartUptimeMillis();
    }

    public State(final StateId stateId) {
        this.stateId = stateId;
        // The handler map starts empty, and both enter and exit handlers start null.
        this.handlers = new HashMap<StateId, TransitionHandler>();
    }

    public final void onExit(final StateContext stateContext, final StateMachine stateMachine) {
        final String name = this.stateId.name;
        if (this.onExitHandler != null) {
            // Mirrors onEnter and also passes a null message.
            this.onExitHandler.handle(null, stateContext, stateMachine);
        }
    }
}
