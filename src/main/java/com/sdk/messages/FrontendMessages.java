/*
 * Makes an input request, whose reply is to have type nextState, and a reset.
 */
package com.sdk.messages;

import com.sdk.ids.StateId;
import com.sdk.message.Message;
import com.sdk.model.FrontendInputRequest;

public interface FrontendMessages {
    Message createInputRequest(StateId target, StateId nextState, FrontendInputRequest request);

    Message createReset(StateId target);
}
