package com.stripe.stripeterminal.internal.common.terminalsession.activate

/**
 * Makes the [ActivationBackend] activation runs on, from the one it would use by default.
 */
internal fun interface ActivationBackendFactory {
    fun create(delegate: ActivationBackend): ActivationBackend
}
