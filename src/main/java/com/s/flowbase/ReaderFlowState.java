package com.s.flowbase;

import com.s.builder.MessageBuilder;
import com.s.config.ReaderConfig;
import com.s.flow.ReaderState;

import org.jetbrains.annotations.NotNull;

/**
 * The state of a reader flow: what it was started with and the builder of its commands.
 */
public abstract class ReaderFlowState implements ReaderState {
    @NotNull
    public final ReaderConfig config;
    @NotNull
    public final MessageBuilder messageBuilder = new MessageBuilder();

    protected ReaderFlowState(@NotNull ReaderConfig config) {
        this.config = config;
    }
}
