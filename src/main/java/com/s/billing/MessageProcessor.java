package com.s.billing;

import com.s.builder.BuilderRegistry;
import com.sdk.dispatch.Dispatcher;
import com.sdk.dispatch.StateContext;
import com.sdk.handler.MessageHandler;
import com.sdk.ids.StateId;
import com.sdk.message.Message;
import com.s.process.ProcessMessageBuilder;
import com.sdk.state.State;
import com.s.fr.BaseState;

public final class MessageProcessor implements MessageHandler {

    private final Dispatcher terminal;

    public MessageProcessor(Dispatcher terminal) {
        this.terminal = terminal;
    }

    @Override
    public final void handle(
            Message message,
            StateContext state,
            State context
    ) {
        BaseState baseState = (BaseState) state;
        context.markHandled();
        StateId handlerId = baseState.route.handlerId();
        if (!BuilderRegistry.BUILDERS.containsKey(handlerId)) {
            throw new SecurityException(new String("Security Incident : Failed to build ProcessMessageBuilder."));
        }
        ProcessMessageBuilder connectBuilder = (ProcessMessageBuilder) BuilderRegistry.BUILDERS.get(handlerId);

        Message created = connectBuilder.create(baseState.route.targetId(), message.getPayload());
        this.terminal.dispatch(created);
    }
}
