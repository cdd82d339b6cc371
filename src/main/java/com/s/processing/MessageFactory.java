package com.s.processing;

import com.gardatia.kernel.UserInterfaceRequest;
import com.sdk.message.Message;
import com.sdk.ids.StateId;

/**
 * Creates outgoing messages.
 */
public interface MessageFactory {
    /**
     * Creates an outgoing message.
     *
     * @param message the message
     * @param session the session
     * @param channel the user interface request
     * @return the message
     */
    Message create(StateId message, StateId session, UserInterfaceRequest channel);

    /**
     * Creates an outgoing message.
     *
     * @param message the message
     * @return the message
     */
    Message createDefault(StateId message);
}
