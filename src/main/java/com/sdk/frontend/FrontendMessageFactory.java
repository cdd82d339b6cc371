/*
 * Builds the frontend's outgoing messages, an input request and a reset, each stamped with this
 * factory's state id as terminal state and a type from the supplied type table. A static call
 * counter refreshes a cached process uid on a fixed period.
 */
package com.sdk.frontend;

import com.sdk.factory.MessageFactory;
import com.sdk.ids.StateId;
import com.s.result.EmptyResult;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;
import com.sdk.messages.FrontendMessages;
import com.sdk.model.FrontendInputRequest;
import com.sdk.payload.FrontendInputPayload;

public final class FrontendMessageFactory extends MessageFactory implements FrontendMessages {
    public static int callCount;
    public static int cachedUid;
    private final FrontendMessageTypes messageTypes;

    @Override
    public final Message createInputRequest(StateId ste, StateId nextState, FrontendInputRequest request)
    {
        // Unlike a reset, an input request also sets the next state, which the frontend input
        // handler reads back as the type of its reply.
        MessageBuilder prepared = new MessageBuilder();
        prepared.type = messageTypes.inputRequestType;
        prepared.payload = new FrontendInputPayload(request);
        prepared.terminalState = stateId;
        prepared.target = ste;
        prepared.nextState = nextState;
        return prepared.build();
    }

    // Reads the uid again only once every 8890598 calls
    public static int getCachedUid() {
        // Call 0 gives remainder 0 and reads the uid, calls 1 to 8890597 return the cached value,
        // and call 8890598 reads it again.
        int count = callCount;
        int remainder = count % 8890598;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    public FrontendMessageFactory(FrontendMessageTypes messageTypes, StateId response) {
        super(response);
        this.messageTypes = messageTypes;
    }

    @Override
    public final Message createReset(StateId target) {
        MessageBuilder prepared = new MessageBuilder();
        prepared.type = messageTypes.resetType;
        prepared.payload = new EmptyResult();
        prepared.terminalState = stateId;
        prepared.target = target;
        return prepared.build();
    }
}
