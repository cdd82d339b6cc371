/*
 * A single-method factory, so a lambda can stand in for it, that builds the operation reconnecting
 * a reader.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason

/**
 * Makes the operation that reconnects a reader that went away unexpectedly.
 */
internal fun interface ConnectReaderOperationFactory {
    /**
     * The public and internal disconnect reasons travel together; only the internal one may be
     * null.
     */
    fun createReconnectReaderOp(
        reader: Reader,
        disconnectReason: DisconnectReason,
        internalDisconnectReason: InternalDisconnectReason?,
        callback: Callback,
    ): ReconnectReaderOperation
}
