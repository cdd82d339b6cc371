package com.stripe.stripeterminal.internal.common.terminalsession.activate

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalRunnable

/**
 * Makes the operation that activates a connected reader later, once the device is online.
 */
internal fun interface ActivateReaderOperationFactory {
    fun createActivateReaderOp(reader: Reader, config: ConnectionConfiguration): TerminalRunnable
}
