/*
 * Adapts an internal TerminalCancelable to the public Cancelable interface by forwarding cancel to
 * startCancel and completion to isCompleted.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable

internal class CancelableWrapper(private val operation: TerminalCancelable) : Cancelable {
    override fun cancel(callback: Callback) {
        operation.startCancel(callback)
    }

    override fun isCompleted(): Boolean = operation.isCompleted
}
