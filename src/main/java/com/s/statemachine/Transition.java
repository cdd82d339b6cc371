/*
 * Holds the message handlers of one state; a state machine registers it under its state and asks
 * handlerFor on each dispatch.
 */
package com.s.statemachine;

import com.sdk.ids.StateId;
import com.zalratec.messaging.AbstractMessageSender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * One state of a state machine: the handler of each message type it accepts.
 */
public final class Transition {
    @NotNull
    public final StateId state;
    private final Map<StateId, AbstractMessageSender> handlers = new HashMap<>();

    public Transition(@NotNull StateId state) {
        this.state = state;
    }

    public final void on(@NotNull StateId messageType, @NotNull AbstractMessageSender handler) {
        // A later handler for the same type replaces the earlier one.
        handlers.put(messageType, handler);
    }

    @Nullable
    public final AbstractMessageSender handlerFor(@NotNull StateId messageType) {
        // Null means the type is not accepted here.
        return handlers.get(messageType);
    }
}
