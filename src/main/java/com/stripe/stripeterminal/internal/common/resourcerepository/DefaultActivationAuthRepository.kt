/*
 * Supplies activation credentials for a reader, either a freshly fetched connection token or a
 * local session token saved per reader. When simulated offline mode is anything but DISABLED, the
 * connection token fetch is skipped entirely. Online, only a CONNECTION_TOKEN_PROVIDER_ERROR leads
 * to the local fallback, and other errors propagate. onSuccessfulActivation feeds that fallback by
 * saving the response's token under the reader's serial number and device type, so a later
 * getActivationAuth for the same reader can find it.
 */
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.tokenrepositories.ConnectionTokenRepository
import com.stripe.terminal.activate.ActivationAuthToken
import com.stripe.terminal.api.ActivateReaderResponse

/**
 * Default implementation of [ActivationAuthRepository] that wraps [ConnectionTokenRepository],
 * falling back to a stored local session token when no connection token can be used.
 */
class DefaultActivationAuthRepository(
    private val connectionTokenRepository: ConnectionTokenRepository,
    private val localSessionTokenRepository: LocalSessionTokenRepository,
    private val sdkOfflineModeProvider: () -> SimulatedOfflineMode,
    loggerFactory: LoggerFactory,
) : ActivationAuthRepository {

    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        loggerFactory.create(DefaultActivationAuthRepository::class)

    override suspend fun getActivationAuth(reader: Reader): ActivationAuthToken {
        // Any simulated offline mode other than DISABLED goes straight to local storage with no
        // cause, so a miss raises a new exception.
        if (sdkOfflineModeProvider() != SimulatedOfflineMode.DISABLED) {
            return getLocalSessionTokenOrThrow(reader, cause = null)
        }

        return try {
            ActivationAuthToken.ConnectionToken(
                connectionTokenRepository.getTokenAndRefresh()
            )
        } catch (e: TerminalException) {
            when (e.errorCode) {
                // Passing e as the cause means a missing local token rethrows the original
                // provider error rather than a new one.
                TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR -> getLocalSessionTokenOrThrow(reader, e)
                else -> throw e
            }
        }
    }

    /**
     * Unlike getActivationAuth, this ignores offline mode and has no local fallback; provider
     * errors reach the caller unchanged.
     */
    override suspend fun getTokenAndRefresh(): ActivationAuthToken.ConnectionToken {
        return ActivationAuthToken.ConnectionToken(
            connectionTokenRepository.getTokenAndRefresh()
        )
    }

    /**
     * Persists the localSessionToken off of the [activationResponse] if one is present
     */
    override suspend fun onSuccessfulActivation(reader: Reader, activationResponse: ActivateReaderResponse) {
        // A null parse result means nothing is stored and nothing is thrown.
        val (serialNumber, token) = parseReaderAndResponse(reader, activationResponse) ?: return

        try {
            localSessionTokenRepository.storeToken(
                serialNumber = serialNumber,
                deviceType = reader.deviceType,
                token = token
            )
            logger.i(
                "Stored local session token for reader",
                "serialNumber" to serialNumber
            )
        } catch (e: Exception) {
            // Storage failures are logged and swallowed, so a successful activation is never
            // turned into a failure here.
            logger.e(message = "encountered exception while persisting; skipping", throwable = e)
        }
    }

    private fun parseReaderAndResponse(
        reader: Reader,
        activationResponse: ActivateReaderResponse
    ): Pair<String, String>? {
        val token = activationResponse.localSessionToken
        val serialNumber = reader.serialNumber
        val accountId = activationResponse.accountId
        val sdkRpcToken = activationResponse.sdkRpcSessionToken

        // accountId and sdkRpcSessionToken are not returned; they only gate whether the token is
        // persisted.
        if (accountId.isNullOrBlank() || sdkRpcToken.isNullOrBlank()) {
            logger.i(message = "null or empty accountId or sdkRpcSessionToken; skipping persistence")
            return null
        } else if (serialNumber.isNullOrBlank()) {
            logger.w(message = "null or empty reader serialNumber; skipping persistence")
            return null
        } else if (token.isNullOrBlank()) {
            logger.w(message = "null or empty LocalSessionToken; skipping persistence")
            return null
        }

        return serialNumber to token
    }

    private suspend fun getLocalSessionTokenOrThrow(
        reader: Reader,
        cause: TerminalException?
    ): ActivationAuthToken.LocalSessionToken {
        logger.i(
            "Skipping connection token fetch for reader serial ${reader.serialNumber}, " +
                "deviceType ${reader.deviceType}, attempting local session token"
        )

        // The serial number is the storage key, so a blank one cannot be looked up.
        val serialNumber = reader.serialNumber
        if (serialNumber.isNullOrBlank()) {
            // Example: online with a provider error and a blank serial rethrows that provider
            // error; offline with no cause throws a new CONNECTION_TOKEN_PROVIDER_ERROR.
            throw cause ?: TerminalException(
                errorCode = TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                errorMessage = "Reader serial number is required for local session token"
            )
        }

        // A stored token found under the same serial number and device type wins. Otherwise the
        // cause is rethrown if there is one, or else a new CONNECTION_TOKEN_PROVIDER_ERROR naming
        // the serial is thrown.
        return localSessionTokenRepository.getToken(
            serialNumber = serialNumber,
            deviceType = reader.deviceType
        )?.let { token ->
            ActivationAuthToken.LocalSessionToken(token)
        } ?: throw cause ?: TerminalException(
            errorCode = TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
            errorMessage = "No local session token found for reader $serialNumber"
        )
    }
}
