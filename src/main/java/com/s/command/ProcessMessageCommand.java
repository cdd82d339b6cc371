package com.s.command;

import com.s.context.ReaderContext;
import com.s.device.CardReader;
import com.s.factory.MessageFactory;
import com.s.ids.CommandId;
import com.s.message.CapMessage;
import com.s.message.MessageType;
import com.s.message.RetryMode;
import com.s.outbound.OutgoingMessage;
import com.s.protocol.MessageAssembler;
import com.s.protocol.ProcessMessageBuilder;
import com.s.reader.ReaderBase;
import com.s.registry.BuilderRegistry;
import com.s.session.KernelSession;
import com.s.tracing.ComponentTracer;

/**
 * Base for commands that fill the ProcessMessageBuilder before transmission.
 */
public abstract class ProcessMessageCommand extends ReaderBase {

    private final ComponentTracer tracer = ComponentTracer.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
    /**
     * Kernel session supplying the command ids and the current state.
     */
    protected KernelSession kernel;

    public ProcessMessageCommand(CardReader reader, ReaderContext context, KernelSession core) {
        super(reader, context);
        this.kernel = core;
    }

    /**
     * Updates the ProcessMessageBuilder with the given message, builds the outgoing message with the
     * registered factory and hands it on for transmission.
     * @param Message CapMessage.
     */
    @Override
    public final void prepareMessage(CapMessage Message) {
        // Checked before the shared builder is touched, so an unregistered id throws and leaves
        // the builder unchanged.
        CommandId builderId = this.kernel.command.builderId();
        if (!BuilderRegistry.builders.containsKey(builderId)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
        // The entry registered for this id must be a MessageFactory, or this cast throws.
        MessageFactory messageFactory = (MessageFactory) BuilderRegistry.builders.get(builderId);
        CommandId commandId = this.kernel.command.commandId();
        ProcessMessageBuilder builder = processMessageBuilder;
        // Overwrites the inherited builder's header and content on every call.
        builder.header.setRetryMode(RetryMode.TRY_AGAIN);
        builder.header.setMessageType(MessageType.B);
        builder.content.setMessage(Message);
        MessageAssembler assembler = builder.assembler;
        // Attached before build so the output carries the retry mode and message type just set.
        assembler.header = builder.header;
        OutgoingMessage outgoing = messageFactory.create(commandId, assembler.withBody(builder.body).build(), false);
        // Observers get the current kernel state before the send.
        Observer.update(this.kernel.state.current());
        transmitter.send(outgoing);
    }
}
