package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Sees every failure an operation reports, before the application's callback does.
 */
internal fun interface TerminalOperationExceptionHandler {
    fun handleException(e: TerminalException)
}
