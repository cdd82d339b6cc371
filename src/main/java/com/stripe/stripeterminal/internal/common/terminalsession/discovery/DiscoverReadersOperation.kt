/*
 * Runs a reader discovery request as a cancelable terminal operation and keeps the terminal status
 * and a single-discovery guard in step with it. Construction queues the operation with the guard.
 * executeIfNotCanceled checks the connection status, moves the status into discovery, runs
 * permission and location checks, then hands the configuration and listener to the adapter.
 * Completion through onSuccess or onFailure ends discovery and removes the operation from the
 * guard. Cancellation, whether the caller asks for it or a newer queued discovery forces it, tells
 * the adapter to stop discovery on the background scope and then reports cancel success.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.discovery

import com.stripe.discoverreaders.CancelDiscoverReadersReason
import com.stripe.discoverreaders.CancelableDiscoverReadersOperation
import com.stripe.discoverreaders.EnsureSingleDiscoverOperation
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.GeolocationUpdateListener
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.validators.PermissionsValidator
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.ChargeAttemptManager
import com.stripe.transaction.TransactionRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DiscoverReadersOperation(
    private val config: DiscoveryConfiguration,
    private val listener: DiscoveryListener,
    private val ensureSingleDiscoverOperation: EnsureSingleDiscoverOperation,
    private val backgroundScope: CoroutineScope,
    private val statusManager: TerminalStatusManager,
    private val adapter: Adapter,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val chargeAttemptManager: ChargeAttemptManager,
    private val transactionRepository: TransactionRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    private val locationValidator: LocationServicesValidator,
    private val permissionsValidator: PermissionsValidator,
    private val locationUpdateListener: GeolocationUpdateListener,
    callback: Callback,
) : CancelableOperation<Callback>(callback), CancelableDiscoverReadersOperation {
    init {
        // Queues this instance with the guard as soon as it is built; both onSuccess and onFailure
        // remove it again.
        ensureSingleDiscoverOperation.onQueueDiscoverOperation(this)
    }

    /**
     * Passes a no-op callback to the base cancel, so no caller is told about this forced cancel,
     * and gives the adapter the reason that a new discovery was queued rather than a merchant
     * request.
     */
    override fun cancelBecauseMultipleDiscoveryOperations() {
        // Cancel success / failure results are ignored.
        super.startCancel(object : Callback {
            override fun onSuccess() {}

            override fun onFailure(e: TerminalException) {}
        })

        // onCancelSuccess runs only after the adapter's cancel call returns, and both run inside a
        // coroutine launched on the background scope.
        backgroundScope.launch {
            adapter.cancelDiscoverReaders(
                CancelDiscoverReadersReason.NewDiscoverReadersQueued
            )
            onCancelSuccess()
        }
    }

    override fun executeIfNotCanceled() {
        val connectionStatus = statusManager.connectionStatus

        // Discovery is refused while a reader connection is in progress or established; for
        // example, CONNECTED throws ALREADY_CONNECTED_TO_READER before the status is changed.
        when (connectionStatus) {
            ConnectionStatus.CONNECTING,
            ConnectionStatus.RECONNECTING,
            ConnectionStatus.CONNECTED,
            -> {
                throw TerminalException(
                    TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                    "You must disconnect from reader before discovering readers."
                )
            }
            // DISCOVERING is accepted, so a new discovery can start while the status still shows
            // an earlier one.
            ConnectionStatus.NOT_CONNECTED,
            ConnectionStatus.DISCOVERING,
            -> {
                // The status becomes DISCOVERING before the validators run, so a validation
                // exception leaves it set.
                statusManager.startDiscovery()
                permissionsValidator.validateForDiscoveryConfiguration(config)
                locationValidator.validateLocationServicesForDiscoveryConfiguration(config)
                locationUpdateListener.startListening()
                proxyResourceRepository.setResourceRepository(config)
                adapter.discoverReaders(config, listener)
                // The adapter becomes the charge attempt listener only after discovery has been
                // started on it.
                chargeAttemptManager.setChargeAttemptListener(adapter)

                // Reports success as soon as adapter.discoverReaders returns.
                onSuccess(SdkResponse.success())
            }
        }
    }

    /**
     * Read from the adapter on each access.
     */
    override val adapterType: AdapterType
        get() = adapter.adapterType()

    /**
     * Read from the transaction repository on each access rather than stored.
     */
    override val cancelableOperationContext: CancelableOperationContext?
        get() {
            return transactionRepository.cancelableOperationContext
        }

    /**
     * Ends discovery only while the status is DISCOVERING, so the already-connected failure,
     * thrown before startDiscovery, leaves a CONNECTED status untouched.
     */
    override fun onFailure(e: TerminalException) {
        if (statusManager.connectionStatus == ConnectionStatus.DISCOVERING) {
            statusManager.endDiscovery()
        }

        super.onFailure(e)

        ensureSingleDiscoverOperation.onCompleteDiscoverOperation(this)
    }

    /**
     * Unlike onFailure, ends discovery without checking the status, then notifies the base class
     * and the stored callback before releasing the guard.
     */
    override fun onSuccess() {
        statusManager.endDiscovery()

        super.onSuccess()

        callback.onSuccess()

        ensureSingleDiscoverOperation.onCompleteDiscoverOperation(this)
    }

    override fun sdkRequest(): SdkRequest {
        return SdkRequest.discoverReaders(config)
    }

    /**
     * Handles a caller-requested cancel: the caller's callback goes to the base class, and the
     * adapter is told that the merchant asked for cancellation.
     */
    override fun startCancel(callback: Callback) {
        super.startCancel(callback)

        backgroundScope.launch {
            adapter.cancelDiscoverReaders(
                CancelDiscoverReadersReason.MerchantRequestedCancellation
            )
            onCancelSuccess()
        }
    }
}
