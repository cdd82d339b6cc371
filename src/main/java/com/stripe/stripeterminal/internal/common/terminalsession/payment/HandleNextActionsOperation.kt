/*
 * Runs the handle-next-actions step as an ExternalOperation that answers through a
 * PaymentIntentCallback. The request is described by sdkRequest. execute marks the terminal as
 * waiting for input and insists on the intent's client secret. It then fetches the intent once
 * through the API client and hands the result first to the operation's own success path and then
 * to the callback.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Waits out the next action of a confirmed PaymentIntent, which the customer does outside the
 * reader: the intent is fetched again from Stripe and reported as it then stands.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
internal class HandleNextActionsOperation(
    private val intent: PaymentIntent,
    callback: PaymentIntentCallback,
    private val componentHealthLogger: ComponentHealthLogger,
    private val settingsRepository: SettingsRepository,
    private val statusManager: TerminalStatusManager,
    private val transactionRepository: TransactionRepository,
    private val nextActionsImageProvider: NextActionsImageProvider,
    private val apiClient: ApiClient,
    private val adapter: Adapter,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val backgroundScope: CoroutineScope,
    private val sessionTokenRepository: SessionTokenRepository,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
) : ExternalOperation<PaymentIntentCallback>(callback) {
    /**
     * The request is named after the operation and carries the next action's type. An intent with
     * no next action, or one without a type, still logs the key, with an empty value in place of
     * null.
     */
    override fun sdkRequest() = SdkRequest("handleNextActions", mapOf("next_action" to intent.nextAction?.type.orEmpty()))

    /**
     * Any exception thrown here leaves execute before the callback is reached, so the callback
     * hears only of success from this method.
     */
    override fun execute() {
        // Called before the client secret check, so the status change happens even when that check
        // throws.
        statusManager.waitForInput()
        // Without a client secret the intent can't be fetched again. The missing secret ends the
        // operation with INVALID_REQUIRED_PARAMETER before any request is made.
        val clientSecret = intent.clientSecret ?: throw TerminalException(
            TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
            "The PaymentIntent has no client secret to follow its next action with.",
        )
        // A single fetch with no retry or polling loop. The returned intent is reported as it
        // stands, which may still show a pending next action.
        val current = apiClient.retrievePaymentIntent(clientSecret)
        // Completes the operation's own success path with the fetched intent before the
        // application's callback is told.
        onSuccess(SdkResponse.success(current))
        // The callback is the one given to the ExternalOperation constructor, and it receives the
        // same intent object just recorded.
        callback.onSuccess(current)
    }
}
