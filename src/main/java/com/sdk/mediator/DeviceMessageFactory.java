/*
 * Builds the device event messages: started, updated and completed carry the device map, while
 * failure carries the exception. Each takes its type from the supplied type table, this factory's
 * state id as terminal state and the caller's state id as target. None of them sets a next state.
 */
package com.sdk.mediator;

import com.sdk.factory.MessageFactory;
import com.sdk.ids.MessageTypes;
import com.sdk.ids.StateId;
import com.sdk.message.ErrorPayload;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;
import com.sdk.messages.DeviceEvents;
import com.gardatia.kernel.DeviceMap;
import com.s.result.DeviceMapTask;

public final class DeviceMessageFactory extends MessageFactory implements DeviceEvents {
    /**
     * Type table for the four device events, set once in the constructor.
     */
    private MessageTypes builder;

    public DeviceMessageFactory(MessageTypes messageTypes, StateId id) {
        super(id);

        builder = messageTypes;
    }

    @Override
    public final Message createStarted(StateId ste, DeviceMap deviceMap)
    {
        MessageBuilder building = new MessageBuilder();
        building.type = builder.startedType;
        building.payload = new DeviceMapTask(deviceMap);
        building.terminalState = stateId;
        building.target = ste;

        return building.build();
    }

    @Override
    public final Message createUpdated(StateId ste, DeviceMap deviceMap)
    {
        MessageBuilder prepared = new MessageBuilder();
        prepared.type = builder.updatedType;
        prepared.payload = new DeviceMapTask(deviceMap);
        prepared.terminalState = stateId;
        prepared.target = ste;
        return prepared.build();
    }

    /**
     * The exception is wrapped as an ErrorPayload rather than a device map, so a receiver gets a
     * different payload type for this message than for the other three.
     */
    @Override
    public final Message createFailure(StateId ste, Exception exception)
    {
        MessageBuilder prepared = new MessageBuilder();
        prepared.type = builder.failureType;
        prepared.payload = new ErrorPayload(exception);
        prepared.terminalState = stateId;
        prepared.target = ste;

        return prepared.build();
    }

    @Override
    public final Message createCompleted(StateId ste, DeviceMap deviceMap)
    {
        MessageBuilder prepared = new MessageBuilder();
        prepared.type = builder.completedType;
        prepared.payload = new DeviceMapTask(deviceMap);
        prepared.terminalState = stateId;
        prepared.target = ste;

        return prepared.build();
    }
}
