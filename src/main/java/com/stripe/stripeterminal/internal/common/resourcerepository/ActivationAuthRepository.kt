package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.terminal.activate.ActivationAuthToken
import com.stripe.terminal.api.ActivateReaderResponse

/**
 * The credentials a reader is activated with, and what is kept from a successful activation.
 */
interface ActivationAuthRepository {
    /** The token to activate [reader] with. */
    suspend fun getActivationAuth(reader: Reader): ActivationAuthToken

    /** A new connection token from the application. */
    suspend fun getTokenAndRefresh(): ActivationAuthToken.ConnectionToken

    /** Keeps what later activations of [reader] need from [activationResponse]. */
    suspend fun onSuccessfulActivation(reader: Reader, activationResponse: ActivateReaderResponse)
}
