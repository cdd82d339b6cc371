package com.s.flowbase;

import com.s.builder.MessageBuilder;
import com.s.flow.FlowCallback;
import com.s.flow.ReaderContext;
import com.s.flow.ReaderState;
import com.sdk.ids.StateId;
import com.s.message.ProcessMessage;
import com.s.statemachine.StateMachine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * A flow of the kernel's exchange with the card (a state machine over its state), started for the
 * process ids it answers to; the messages of the process and the card's answers are handed to its
 * state machine.
 */
public abstract class ReaderFlow {
    @NotNull
    protected final ReaderContext context;
    @Nullable
    protected final Object processContext;
    @NotNull
    protected final ReaderState state;
    @NotNull
    private final List<StateId> processIds;
    @NotNull
    private final FlowCallback callback;
    @Nullable
    private StateMachine machine;

    protected ReaderFlow(@NotNull ReaderContext context, @Nullable Object processContext, @NotNull ReaderState state,
            @NotNull List<StateId> processIds, @NotNull FlowCallback callback) {
        this.context = context;
        this.processContext = processContext;
        this.state = state;
        this.processIds = processIds;
        this.callback = callback;
    }

    public abstract StateMachine createStateMachine();

    public abstract MessageBuilder getMessageBuilder();

    /** The owner told of the state machine's failures. */
    @NotNull
    protected final FlowCallback getService() {
        return callback;
    }

    @NotNull
    public final List<StateId> getProcessIds() {
        return processIds;
    }

    /** Hands the message to the flow's state machine, made on the first message. */
    public final void handle(@NotNull ProcessMessage message) {
        if (machine == null) {
            machine = createStateMachine();
        }
        machine.dispatch(message);
    }
}
