package com.sdk.crypto;

import com.sdk.buffer.BufferUtils;
import com.sdk.buffer.SecureBuffer;
import com.sdk.dispatch.Dispatcher;
import com.sdk.dispatch.StateContext;
import com.sdk.handler.MessageHandler;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;
import com.sdk.payload.BufferPayload;
import com.sdk.state.State;
import com.sdk.tracing.Tracer;

public final class CryptoHandler implements MessageHandler {

    private Tracer tracer;
    private Dispatcher dispatcher;

    public CryptoHandler(Dispatcher dispatcher) {
        this.tracer = Tracer.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
        this.dispatcher = dispatcher;
    }

    @Override
    public final void handle(Message message, StateContext stateContext, State state) {
        CryptoContext context = (CryptoContext) stateContext;
        SecureBuffer input = ((BufferPayload) message.getPayload()).buffer;
        // Runs the buffer's bytes through the context's cipher
        byte[] bytes = context.cipher.process(BufferUtils.toBytes(input.getData()));
        input.clear();
        SecureBuffer.wrap(bytes).clear();

        MessageBuilder dumpData = new MessageBuilder();
        dumpData.payload = new BufferPayload(SecureBuffer.wrap(bytes));
        dumpData.target = message.getSource();
        dumpData.terminalState = message.getTarget();
        dumpData.type = message.getNextState();
        Message gotResponse = dumpData.build();

        dispatcher.dispatch(gotResponse);
    }
}
