/*
 * Forwards a frontend input request to the listener held in the frontend context, then dispatches
 * an empty reply so the flow can move on. The reply goes back to the message's source, with the
 * incoming target as terminal state and the incoming next state as type.
 */
package com.sdk.frontend;

import com.sdk.dispatch.Dispatcher;
import com.sdk.dispatch.StateContext;
import com.sdk.handler.MessageHandler;
import com.s.result.EmptyResult;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;
import com.sdk.model.FrontendInputRequest;
import com.sdk.payload.FrontendInputPayload;
import com.sdk.state.State;
import com.s.logging.Logger;

public final class FrontendInputHandler implements MessageHandler {
    private final Logger tracer = Logger.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
    private final Dispatcher dispatcher;

    public FrontendInputHandler(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void handle(Message message, StateContext context, State state)
    {
        // Passes the request to the frontend listener, then replies with an empty payload
        FrontendInputRequest request = (FrontendInputRequest) ((FrontendInputPayload) message.getPayload()).request;
        ((FrontendContext) context).listener.onInputRequest(request);
        // The reply is built only after the listener call returns, and it carries nothing from
        // that call.
        MessageBuilder reply = new MessageBuilder();
        reply.payload = new EmptyResult();
        reply.target = message.getSource();
        reply.terminalState = message.getTarget();
        reply.type = message.getNextState();

        Message nextComputeStep = reply.build();
        dispatcher.dispatch(nextComputeStep);
    }
}
