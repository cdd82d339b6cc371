/*
 * Two ways to expose an internal TerminalCancelable through the public Cancelable interface, each
 * building a new CancelableWrapper on every call.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Cancelable

internal fun Cancelable(cancelableOperation: TerminalCancelable): com.stripe.stripeterminal.external.callable.Cancelable {
    return CancelableWrapper(cancelableOperation)
}

internal val TerminalCancelable.cancelable: Cancelable get() = CancelableWrapper(this)
