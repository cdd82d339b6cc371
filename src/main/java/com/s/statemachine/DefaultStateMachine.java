/*
 * Holds each state's Transition by state id and the current state, which setEntry sets first.
 * dispatch finds the current state's handler for the message type and runs it with the shared
 * reader state and this machine, so a handler can move the machine on. moveTo accepts only the
 * ends set by setRange that also have a Transition. Any exception in dispatch, the
 * unexpected-message one included, goes to the error handler, and is dropped when none is set.
 */
package com.s.statemachine;

import com.s.flow.ReaderState;
import com.s.handler.ErrorHandler;
import com.sdk.ids.StateId;
import com.s.message.ProcessMessage;
import com.zalratec.messaging.AbstractMessageSender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A named state machine over a reader flow's state: it starts in the entry state and moves only
 * between the states of its range; a message no handler of the current state takes, or a handler
 * that fails, goes to the error handler.
 */
public final class DefaultStateMachine implements StateMachine {
    @NotNull
    private final ReaderState state;
    @NotNull
    private final StateId name;
    private final Map<StateId, Transition> states = new HashMap<>();
    @Nullable
    private StateId current;
    @Nullable
    private StateId from;
    @Nullable
    private StateId to;
    @Nullable
    private ErrorHandler errorHandler;

    public DefaultStateMachine(@NotNull ReaderState state, @NotNull StateId name) {
        this.state = state;
        this.name = name;
    }

    @Override
    public final void setEntry(@NotNull Transition entry) {
        addTransition(entry);
        current = entry.state;
    }

    @Override
    public final void addTransition(@NotNull Transition transition) {
        states.put(transition.state, transition);
    }

    @Override
    public final void setRange(@NotNull StateId from, @NotNull StateId to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final StateMachine withErrorHandler(@NotNull ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    @Override
    public final void moveTo(@NotNull StateId state) {
        // Read this as (neither from nor to) or unknown. Before setRange both ends are null, so
        // every move throws.
        if (!state.equals(from) && !state.equals(to) || !states.containsKey(state)) {
            throw new SecurityException("Security Incident : State transition is not allowed");
        }
        current = state;
    }

    @Override
    public final void dispatch(@NotNull ProcessMessage message) {
        try {
            // No entry yet, an unregistered current state or an unaccepted message type all end in
            // the same exception.
            Transition transition = current == null ? null : states.get(current);
            AbstractMessageSender handler = transition == null ? null : transition.handlerFor(message.type);
            if (handler == null) {
                throw new IllegalStateException("Security Incident : Message is not expected in this state.");
            }
            handler.handle(message, state, this);
        } catch (Exception e) {
            if (errorHandler != null) {
                errorHandler.handle(message, e);
            }
        }
    }

    @Override
    public String toString() {
        // Gives the machine's name and current state, which is null before setEntry.
        return name + " in " + current;
    }
}
