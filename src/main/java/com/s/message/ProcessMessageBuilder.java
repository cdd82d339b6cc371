package com.s.message;

import com.s.call.Call;
import com.s.profile.Profile;

/**
 * Builds the reader requests of a profile (the host registers one in MessageBuilders.registry).
 */
public interface ProcessMessageBuilder {
    Call buildDataRequest(Profile profile, byte[] address, byte[] exception, byte[] data);

    Call buildOutcomeRequest(Profile profile, byte[] address, byte[] fromState);

    Call buildCheckRequest(Profile profile, byte[] address, byte[] object);

    Call buildVerifyRequest(Profile profile, byte[] address, byte[] fromState, byte[] object);

    Call buildReadRequest(Profile profile, byte[] inState, int offset, int length);

    Call buildValueRequest(Profile profile, int kind);
}
