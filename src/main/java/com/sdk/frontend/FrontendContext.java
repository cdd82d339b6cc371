package com.sdk.frontend;

import com.sdk.dispatch.StateContext;
import com.sdk.host.FrontendProvider;

/**
 * The frontend component's state: the host's user interface.
 */
public final class FrontendContext implements StateContext {
    public final FrontendProvider listener;

    public FrontendContext(FrontendProvider listener) {
        this.listener = listener;
    }
}
