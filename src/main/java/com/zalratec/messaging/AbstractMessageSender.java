package com.zalratec.messaging;

import com.gardatia.kernel.DeviceMap;
import com.s.command.Command;
import com.s.flow.ReaderContext;
import com.s.flow.ReaderState;
import com.s.flowbase.ReaderFlowState;
import com.sdk.ids.StateId;
import com.s.message.ProcessMessage;
import com.s.statemachine.StateMachine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A handler of one message type in a state of a reader flow's state machine; it may send the card a
 * command whose answer comes back as a message of the given type.
 */
public abstract class AbstractMessageSender {
    @NotNull
    protected final ReaderContext context;

    protected AbstractMessageSender(@NotNull ReaderContext context) {
        this.context = context;
    }

    public abstract void handle(ProcessMessage message, ReaderState state, StateMachine stateMachine);

    protected final void sendCommand(@NotNull Command command, @NotNull StateId replyTo, @NotNull ReaderState state,
            @Nullable Object processContext, @NotNull DeviceMap tags) {
        context.send(((ReaderFlowState) state).messageBuilder.command(command, replyTo, processContext, tags));
    }
}
