/*
 * Creates the proxy listener for one connection configuration; the create call may throw.
 */
package com.stripe.stripeterminal.internal.common.callable

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Builds the [ProxyReaderListener] of a reader connection.
 */
internal interface ProxyReaderListenerFactory {
    @Throws(TerminalException::class)
    fun create(configuration: ConnectionConfiguration): ProxyReaderListener
}
