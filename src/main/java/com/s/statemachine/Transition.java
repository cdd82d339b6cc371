package com.s.statemachine;

import com.s.identity.Identifier;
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
    public final Identifier state;
    private final Map<Identifier, AbstractMessageSender> handlers = new HashMap<>();

    public Transition(@NotNull Identifier state) {
        this.state = state;
    }

    public final void on(@NotNull Identifier messageType, @NotNull AbstractMessageSender handler) {
        handlers.put(messageType, handler);
    }

    @Nullable
    public final AbstractMessageSender handlerFor(@NotNull Identifier messageType) {
        return handlers.get(messageType);
    }
}
