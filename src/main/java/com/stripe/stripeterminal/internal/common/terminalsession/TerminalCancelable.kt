package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback

/**
 * Work that can be asked to stop; [startCancel] reports through [callback] whether it did.
 */
internal interface TerminalCancelable {
    val isCompleted: Boolean

    fun startCancel(callback: Callback)
}
