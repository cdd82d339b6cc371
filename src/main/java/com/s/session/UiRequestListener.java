package com.s.session;

import com.gardatia.kernel.UserInterfaceRequest;

/**
 * Receives user interface requests.
 */
public interface UiRequestListener {
    /**
     * Invoked when a user interface request is to be delivered.
     *
     * @param response the request
     */
    void deliver(UserInterfaceRequest response);
}
