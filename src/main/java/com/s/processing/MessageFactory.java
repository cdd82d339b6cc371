package com.s.processing;

import com.gardatia.kernel.UserInterfaceRequest;
import com.s.message.OutgoingMessage;
import com.s.token.SessionToken;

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
    OutgoingMessage create(SessionToken message, SessionToken session, UserInterfaceRequest channel);

    /**
     * Creates an outgoing message.
     *
     * @param message the message
     * @return the message
     */
    OutgoingMessage createDefault(SessionToken message);
}
