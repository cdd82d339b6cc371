package com.sdk.host;

import com.sdk.model.FrontendInputRequest;

/**
 * The host's user interface, as the SDK's frontend calls it.
 */
public interface FrontendProvider {
    void onInputRequest(FrontendInputRequest request);
}
