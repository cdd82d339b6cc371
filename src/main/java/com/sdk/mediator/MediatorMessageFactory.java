/*
 * Gives the mediator a message factory whose state id is the one passed in and is returned by
 * getStateId.
 */
package com.sdk.mediator;

import com.sdk.factory.MessageFactory;
import com.sdk.ids.StateId;

final class MediatorMessageFactory extends MessageFactory {
    private ApiMediator mediator;

    public MediatorMessageFactory(ApiMediator mediator, StateId response) {
        super(response);
        this.mediator = mediator;
    }

    @Override
    public final StateId getStateId() {
        return stateId;
    }
}
