package com.s.handler;

import com.s.flow.FlowCallback;
import com.s.flow.ReaderContext;
import com.s.flow.ReaderState;
import com.s.message.ProcessMessage;

import org.jetbrains.annotations.NotNull;

/**
 * Takes the failures of a reader flow's state machine (a message no state expects, a handler that
 * throws) to the flow's owner.
 */
public final class ErrorHandler {
    @NotNull
    private final FlowCallback service;

    public ErrorHandler(@NotNull ReaderContext context, @NotNull ReaderState state, @NotNull FlowCallback service) {
        this.service = service;
    }

    public final void handle(@NotNull ProcessMessage message, @NotNull Exception exception) {
        service.onError(exception);
    }
}
