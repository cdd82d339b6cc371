package com.stripe.stripeterminal.internal.common.adapter.connection

import com.stripe.stripeterminal.external.models.DisconnectReason

/**
 * Holds why the reader last went away, until a failed connect or reconnect reports it.
 */
class DisconnectReasonRepository {
    @Volatile
    var disconnectReason: DisconnectReason = DisconnectReason.UNKNOWN

    /** The stored reason, once: the repository goes back to UNKNOWN. */
    fun consumeDisconnectReason(): DisconnectReason =
        synchronized(this) { disconnectReason.also { disconnectReason = DisconnectReason.UNKNOWN } }
}
