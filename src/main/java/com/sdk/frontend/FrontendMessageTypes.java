package com.sdk.frontend;

import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;

/**
 * The message types of the frontend: an input request and a reset.
 */
public final class FrontendMessageTypes {
    public final StateId inputRequestType = new StateId(IdGenerator.generate());
    public final StateId resetType = new StateId(IdGenerator.generate());
}
