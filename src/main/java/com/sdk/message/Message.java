package com.sdk.message;

import com.s.session.SessionResult;
import com.sdk.ids.StateId;

/**
 * A message between components: its type, payload, the sender's and the receiver's state ids, and the type
 * its reply is to have.
 */
public final class Message {
    private final StateId type;
    private final SessionResult payload;
    private final StateId source;
    private final StateId target;
    private final StateId nextState;

    Message(StateId type, SessionResult payload, StateId source, StateId target, StateId nextState) {
        this.type = type;
        this.payload = payload;
        this.source = source;
        this.target = target;
        this.nextState = nextState;
    }

    public final StateId getType() {
        return type;
    }

    public final SessionResult getPayload() {
        return payload;
    }

    public final StateId getSource() {
        return source;
    }

    public final StateId getTarget() {
        return target;
    }

    public final StateId getNextState() {
        return nextState;
    }
}
