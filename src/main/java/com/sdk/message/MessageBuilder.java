/*
 * Fields are set directly, then build passes them to Message's package-private constructor; any
 * field not set stays null.
 */
package com.sdk.message;

import com.s.session.SessionResult;
import com.sdk.ids.StateId;

public final class MessageBuilder {
    public StateId type;
    public SessionResult payload;
    /** The sender's state id. */
    public StateId terminalState;
    public StateId target;
    public StateId nextState;

    public final Message build() {
        return new Message(type, payload, terminalState, target, nextState);
    }
}
