/*
 * Makes the messages for a device's start, update, failure and completion, each sent to target.
 */
package com.sdk.messages;

import com.gardatia.kernel.DeviceMap;
import com.sdk.ids.StateId;
import com.sdk.message.Message;

public interface DeviceEvents {
    Message createStarted(StateId target, DeviceMap deviceMap);

    Message createUpdated(StateId target, DeviceMap deviceMap);

    Message createFailure(StateId target, Exception exception);

    Message createCompleted(StateId target, DeviceMap deviceMap);
}
