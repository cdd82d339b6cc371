/*
 * Runs activation synchronously on the calling thread: runBlocking waits for the suspending
 * repository calls, so the caller is held until the credentials, the reader's activation and the
 * bookkeeping have all finished.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.activate

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.activation.ActivationAuthType
import com.stripe.stripeterminal.internal.common.resourcerepository.ActivationAuthRepository
import kotlinx.coroutines.runBlocking

/**
 * Activates a connected reader with Stripe: gets the credentials [ActivationAuthType] allows,
 * has the reader activate with them, and keeps what later activations need.
 */
internal class TerminalSessionReaderActivator(
    private val adapter: Adapter,
    private val activationAuthRepository: ActivationAuthRepository,
) {
    fun activateReaderAndProcessActivation(
        authType: ActivationAuthType,
        reader: Reader,
        config: ConnectionConfiguration,
    ) = runBlocking {
        // Because this when is used as a value, it must cover every auth type, so a new type will
        // not compile until it gets a branch.
        val auth = when (authType) {
            ActivationAuthType.CONNECTION_TOKEN_OR_LOCAL_SESSION_TOKEN -> activationAuthRepository.getActivationAuth(reader)
        }
        // If fetching credentials or activating throws, the exception leaves the block before
        // onSuccessfulActivation, so nothing is kept from a failed attempt.
        val response = adapter.activateReader(reader, auth, config)
        activationAuthRepository.onSuccessfulActivation(reader, response)
    }
}
