package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalException

/**
 * A unit of work the SDK queues and runs one at a time.
 */
internal interface TerminalRunnable : Runnable {
    /** The name the work is traced under; the class name unless the work says otherwise. */
    val name: String
        get() = javaClass.simpleName

    /** Whether the work has finished, successfully or not. */
    val isCompleted: Boolean

    /** Ends the work with [e]. */
    fun onFailure(e: TerminalException)
}
