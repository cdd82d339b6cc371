package com.s.process;

import com.s.session.SessionResult;
import com.sdk.ids.StateId;
import com.sdk.message.Message;

/**
 * Builds the message a process sends on with a payload it was handed (the process registers one in
 * com.s.builder.BuilderRegistry under its handler's id).
 */
public interface ProcessMessageBuilder {
    Message create(StateId target, SessionResult payload);
}
