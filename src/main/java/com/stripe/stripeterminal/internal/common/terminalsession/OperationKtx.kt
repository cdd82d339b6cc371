/*
 * Precondition check for operations: it throws NOT_CONNECTED_TO_READER when the status manager has
 * no active reader and otherwise returns with no effect.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

internal fun TerminalStatusManager.requireConnectedReader() {
    if (activeReader == null) {
        throw TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No active reader")
    }
}
