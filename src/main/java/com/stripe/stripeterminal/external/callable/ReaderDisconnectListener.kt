package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.DisconnectReason

/**
 * A [ReaderDisconnectListener] receives a callback when a Reader device disconnects.
 */
public interface ReaderDisconnectListener {

    /**
     * Called when the card reader has disconnected from the application. Does nothing by default.
     *
     * @param[reason] the reason for the disconnection.
     */
    public fun onDisconnect(reason: DisconnectReason) {
    }
}
