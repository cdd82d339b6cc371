package com.sdk.factory;

import com.sdk.ids.StateId;

/**
 * Base of a component's message factories: the messages it makes come from its state id.
 */
public abstract class MessageFactory {
    protected final StateId stateId;

    protected MessageFactory(StateId stateId) {
        this.stateId = stateId;
    }

    public StateId getStateId() {
        return stateId;
    }
}
