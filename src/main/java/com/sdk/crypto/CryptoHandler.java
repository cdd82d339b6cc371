/*
 * Handles a message carrying a buffer by running its bytes through the cipher held in the state
 * context, then dispatching the cipher output back to the sender. The reply reverses the incoming
 * message: it is addressed to the original source, names the original target as its terminal state
 * and takes the incoming next state as its type.
 */
package com.sdk.crypto;

import com.sdk.buffer.BufferUtils;
import com.s.util.ByteData;
import com.sdk.dispatch.Dispatcher;
import com.sdk.dispatch.StateContext;
import com.sdk.handler.MessageHandler;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;
import com.s.result.BufferResult;
import com.sdk.state.State;
import com.s.logging.Logger;

public final class CryptoHandler implements MessageHandler {

    private Logger tracer;
    private Dispatcher dispatcher;

    public CryptoHandler(Dispatcher dispatcher) {
        this.tracer = Logger.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
        this.dispatcher = dispatcher;
    }

    @Override
    public final void handle(Message message, StateContext stateContext, State state) {
        // The context must be a CryptoContext and the payload a BufferResult; any other type fails
        // here with a ClassCastException before the cipher runs or anything is dispatched.
        CryptoContext context = (CryptoContext) stateContext;
        ByteData input = ((BufferResult) message.getPayload()).builder;
        // Runs the buffer's bytes through the context's cipher, then wipes the input and the copy given to the cipher
        byte[] plain = BufferUtils.toBytes(input.bytes());
        byte[] bytes = context.cipher.process(plain);
        input.clear();
        ByteData.wrap(plain).clear();

        MessageBuilder dumpData = new MessageBuilder();
        dumpData.payload = new BufferResult(ByteData.wrap(bytes));
        dumpData.target = message.getSource();
        dumpData.terminalState = message.getTarget();
        dumpData.type = message.getNextState();
        Message gotResponse = dumpData.build();

        dispatcher.dispatch(gotResponse);
    }
}
