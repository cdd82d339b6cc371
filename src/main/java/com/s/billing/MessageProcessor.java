package com.s.billing;

import com.s.event.EventContext;
import com.s.factory.FactoryRegistry;
import com.s.handling.MessageHandler;
import com.s.identity.Identifier;
import com.s.message.Message;
import com.s.message.MessageBody;
import com.s.process.ProcessMessageBuilder;
import com.s.protocol.MessageSink;
import com.s.protocol.ProtocolState;
import com.s.fr.BaseState;

public final class MessageProcessor implements MessageHandler {

    private final MessageSink terminal;

    public MessageProcessor(MessageSink terminal) {
        this.terminal = terminal;
    }

    @Override
    public final void processMessage(
            Message message,
            ProtocolState state,
            EventContext context
    ) {
        BaseState baseState = (BaseState) state;
        context.markHandled();
        Identifier handlerId = baseState.route.handlerId();
        if (!FactoryRegistry.factories.containsKey(handlerId)) {
            throw new SecurityException(new String("Security Incident : Failed to build ProcessMessageBuilder."));
        }
        ProcessMessageBuilder connectBuilder = (ProcessMessageBuilder) FactoryRegistry.factories.get(handlerId);

        Message created = connectBuilder.create(baseState.route.targetId(), ((MessageBody) message.body()).payload);
        this.terminal.send(created);
    }
}
