package com.sdk.handler;

import com.sdk.dispatch.StateContext;
import com.sdk.message.Message;
import com.sdk.state.State;

/**
 * Handles one message type in a state of a component.
 */
public interface MessageHandler {
    void handle(Message message, StateContext context, State state);
}
