/*
 * Confirms a PaymentIntent that was already collected, as a cancelable terminal operation.
 * executeIfNotCanceled first checks that a reader is connected, that the intent has payment method
 * data and that it matches the transaction repository's latest intent. It then validates the
 * surcharge arguments, may show a consent prompt, and hands the intent to the resource repository
 * with adapter callbacks for auth responses and SCA recollection. If Tap to Pay or an mPOS reader
 * returns a next action, a HandleNextActionsOperation runs; on mPOS the thread blocks on a
 * CompletableDeferred that startCancel can fail. Success, failure and a successful cancel each
 * report to the CancelIntentManager and end the payment flow.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.cancelintent.CancelIntentManager
import com.stripe.cancelintent.CancelableIntentOperation
import com.stripe.currency.Amount
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.SurchargeConsentCollection
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineOrOfflineId
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.Confirmable
import com.stripe.stripeterminal.internal.common.terminalsession.requireConnectedReader
import com.stripe.stripeterminal.internal.common.terminalsession.SurchargeOperationType
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.UpdatePaymentIntentParamRepository
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.checkSurchargingFeature
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.determineAmountToDisplayForCollection
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.PaymentMethodCollectionType
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

// This class represents an operation to confirm a collected PaymentIntent.
//
// It validates the surcharge parameters, displays the surcharge consent if requested, confirms the PaymentIntent
// and handles any next actions on mPOS and Tap to Pay readers.
internal class ConfirmPaymentIntentOperation(
    // The confirmable that wraps the Payment Intent
    private val confirmablePaymentIntent: Confirmable<PaymentIntent>,
    // Optional surcharge amount added to the PaymentIntent.
    private val amountSurcharge: Long?,
    // Indicates whether to display a surcharge consent prompt to the cardholder before confirming.
    private val surchargeConsentCollection: SurchargeConsentCollection?,
    // Text of the surcharge consent prompt. Max 220 characters.
    private val surchargeConsentNotice: String?,
    // An URL to redirect your customer back to after they authenticate on the payment method's app or site.
    private val returnUrl: String?,

    // The callback being used for completing the operation.
    callback: PaymentIntentCallback,

    featureFlagsProvider: ReaderFeatureFlagsProvider,

    private val transactionRepository: TransactionRepository,
    private val settingsRepository: SettingsRepository,
    private val adapter: Adapter,
    val resourceRepository: ResourceRepository,
    private val statusManager: TerminalStatusManager,
    private val updatePaymentIntentParamRepository: UpdatePaymentIntentParamRepository,
    private val cancelIntentManager: CancelIntentManager,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    private val componentHealthLogger: ComponentHealthLogger,
    private val nextActionsImageProvider: NextActionsImageProvider,
    private val apiClient: ApiClient,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val backgroundScope: CoroutineScope,
    private val sessionTokenRepository: SessionTokenRepository,
) : CancelableOperation<PaymentIntentCallback>(callback), CancelableIntentOperation {

    // Only non-null while waiting for the next actions of an mPOS QR flow to complete
    private var mposQrCompletable: CompletableDeferred<PaymentIntent>? = null

    /**
     * Read once at construction. It is used to queue with the cancel manager and to check against
     * the repository's latest intent, while the completion calls use
     * intent.requireOnlineOrOfflineId().
     */
    private val intentId = confirmablePaymentIntent.uniqueId
    /**
     * This overrides the base class message. executeIfNotCanceled clears the cancelable flag just
     * before the confirm request, so this text covers that period.
     */
    override val cannotCurrentlyBeCanceledMessage =
        "Cannot cancel this operation while it is waiting for a network response"

    /**
     * Kotlin property delegation calls the delegate on every access, so intent and featureFlags
     * return whatever their sources yield at that moment.
     */
    private val intent by confirmablePaymentIntent
    private val featureFlags by featureFlagsProvider

    /**
     * Registration happens at construction, before executeIfNotCanceled runs. onSuccess, onFailure
     * and the cancel success callback each pair it with onCompleteIntentOperation.
     */
    init {
        // When this operation is queued, we want to make note of the confirmation
        cancelIntentManager.onQueueIntentOperation(intentId, this, adapter.adapterType())
    }

    /**
     * Sends a fixed tag to the adapter's auth-response handler and swallows any Exception, so a
     * cleanup error cannot replace the validation error being rethrown.
     */
    private fun completePendingOnlineAuthorization() {
        try {
            adapter.handleAuthResponse(FIELD_TAG_MPOS_ONLINE_REQUEST_PIN)
        } catch (ex: Exception) {
            // Do not fail the public API call on best-effort cleanup.
        }
    }

    /**
     * Runs only from the preflight-failure path in executeIfNotCanceled. It returns quietly when
     * there is no active reader or device type, and acts only on mPOS devices that support
     * surcharge consent.
     */
    private fun completePendingOnlineAuthorizationIfNeededForPreflightFailure() {
        val deviceType = statusManager.activeReader?.deviceType ?: return

        if (DeviceTypeExtensions.isMposDevice(deviceType) &&
            DeviceTypeExtensions.supportsSurchargeConsent(deviceType)
        ) {
            completePendingOnlineAuthorization()
        }
    }

    /**
     * The prompt shows only when consent is ENABLED and the surcharge is strictly positive. With
     * amountSurcharge 0, validation passes but nothing is shown. Remote adapters use their own
     * display call.
     */
    private fun displaySurchargeConsentIfNeeded() {
        if (surchargeConsentCollection == SurchargeConsentCollection.ENABLED &&
            amountSurcharge != null &&
            amountSurcharge > 0
        ) {
            val currency = intent.currency ?: throw TerminalException(
                errorCode = TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                errorMessage = "PaymentIntent currency is required to display surcharge consent"
            )
            val amount = Amount(amountSurcharge, currency)
            if (adapterType == AdapterType.REMOTE) {
                adapter.displaySurchargeConsentOnRemoteReader(amount, surchargeConsentNotice)
            } else {
                adapter.displaySurchargeConsent(amount, surchargeConsentNotice)
            }
        }
    }

    /**
     * Throws TerminalException(INVALID_SURCHARGE_PARAMETER) on the first rule broken. A non-null
     * surcharge needs the feature, updatePaymentIntent set on collection, and a value of zero or
     * more. ENABLED consent needs the feature, a notice of at most 220 characters, and a non-blank
     * currency when the surcharge is positive. A notice sent without ENABLED consent is rejected,
     * but an empty notice is allowed.
     */
    private fun validateSurchargePreflight() {
        if (amountSurcharge != null) {
            checkSurchargingFeature(
                featureFlags,
                statusManager.activeReader?.deviceType,
                SurchargeOperationType.AMOUNT_SURCHARGE
            )
            // Surcharge 150 with updatePaymentIntent unset fails here, before the sign check runs.
            if (!updatePaymentIntentParamRepository.isUpdatePaymentIntentParamSet()) {
                throw TerminalException(
                    errorCode = TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    errorMessage = "Invalid surcharge parameter. updatePaymentIntent must be set to true on " +
                        "collectPaymentMethod in order to specify an amountSurcharge."
                )
            }
            if (amountSurcharge < 0) {
                throw TerminalException(
                    errorCode = TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    errorMessage = "Invalid surcharge parameter. Surcharge amount must be greater than or equal to 0."
                )
            }
        }
        if (surchargeConsentCollection == SurchargeConsentCollection.ENABLED) {
            checkSurchargingFeature(
                featureFlags,
                statusManager.activeReader?.deviceType,
                SurchargeOperationType.SURCHARGE_CONSENT
            )
            // A null notice counts as length 0. String.length counts UTF-16 units, so 220 passes
            // and 221 throws.
            if ((surchargeConsentNotice?.length ?: 0) > 220) {
                throw TerminalException(
                    errorCode = TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    errorMessage = "surchargeConsentNotice exceeds the maximum length of 220 characters"
                )
            }
            // A null surcharge counts as 0, so consent without a surcharge needs no currency. This
            // check also rejects blank currencies, which the later null check in
            // displaySurchargeConsentIfNeeded would let through.
            if ((amountSurcharge ?: 0L) > 0L && intent.currency.isNullOrBlank()) {
                throw TerminalException(
                    errorCode = TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    errorMessage = "PaymentIntent currency is required to display surcharge consent"
                )
            }
        } else if (!surchargeConsentNotice.isNullOrEmpty()) {
            throw TerminalException(
                errorCode = TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                errorMessage = "surchargeConsentCollection must be enabled to display a surchargeConsentNotice"
            )
        }
    }

    // Collects PaymentMethodData for Strong Customer Authentication
    fun collectScaPaymentMethodData(): PaymentMethodData {
        // This method is passed to confirmPaymentIntent as a function reference, for the
        // repository to call when SCA needs a second collection.
        val confirmId = intent.requireOnlineOrOfflineId()
        // The operation can be canceled only while the reader waits for the cardholder. The also
        // block clears the flag once collectPaymentMethod returns.
        setIsCurrentlyCancelable(true)
        return adapter.collectPaymentMethod(
            PaymentMethodCollectionType.StrongCustomerAuthentication(
                intentId = confirmId,
                offlineDetails = intent.offlineDetails,
                amount = determineAmountToDisplayForCollection(
                    transactionRepository,
                    intent,
                    Amount(intent.amount, intent.currency ?: "")
                ),
                requirement = PaymentMethodCollectionType.StrongCustomerAuthentication.Requirement.GENERIC,
                disallowManualEntry = false,
            )
        ).also {
            setIsCurrentlyCancelable(false)
        }
    }

    /**
     * Checks run before statusManager.processing(), so a rejected request never enters the
     * processing state.
     */
    override fun executeIfNotCanceled() {
        // Before confirming, ensure we're connected to a reader.
        statusManager.requireConnectedReader()

        // Ensure payment method data exists in the in-progress PaymentIntent.
        if (intent.paymentMethodData == null && intent.paymentMethodId == null) {
            // Either inline payment method data or a payment method id is enough to pass this
            // check.
            throw TerminalException(
                TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT,
                "The PaymentIntent is not ready for processing."
            )
        }

        // Confirming an intent other than the most recently collected one is refused, and both ids
        // are logged for diagnosis.
        if (intentId != transactionRepository.paymentIntentId) {
            logger.e("transactionRepository payment intent id: ${transactionRepository.paymentIntentId}")
            logger.e("confirmPaymentIntent id: $intentId")

            throw TerminalException(
                TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT,
                "You must confirm the PaymentIntent that was most recently collected."
            )
        }

        // An explicit returnUrl wins. Otherwise the settings default is used, and a blank default
        // such as "  " becomes null instead of being sent.
        val resolvedReturnUrl = returnUrl
            ?: settingsRepository.lpmConfig.default_return_url.ifBlank { null }

        // A validation failure first runs the mPOS cleanup, then rethrows the same exception
        // unchanged.
        try {
            validateSurchargePreflight()
        } catch (ex: TerminalException) {
            completePendingOnlineAuthorizationIfNeededForPreflightFailure()
            throw ex
        }
        // Consent is shown after validation and before the processing state, while the operation
        // is still cancelable as the base class left it.
        displaySurchargeConsentIfNeeded()
        statusManager.processing()
        // The confirm network request that follows cannot be canceled;
        // cannotCurrentlyBeCanceledMessage describes this period.
        setIsCurrentlyCancelable(false)

        // API flow to confirm the in-progress payment intent. If SCA is needed, the two-step flow commences.
        val confirmedIntent = resourceRepository.confirmPaymentIntent(
            intent,
            adapter::handleAuthResponse,
            adapter::collectPaymentMethod,
            this::collectScaPaymentMethodData,
            adapter.getImmediateRecollectForSca(),
            adapter,
            amountSurcharge,
            resolvedReturnUrl,
            intent.paymentMethodData?.collectedFleetPromptData
        )

        // A missing reader or device type counts as not mPOS.
        val isMposReader = statusManager.activeReader?.deviceType?.let {
            DeviceTypeExtensions.isMposDevice(it)
        } ?: false

        // Next actions are handled only for Tap to Pay adapters or mPOS readers, and only when the
        // confirmed intent has a nextAction. Every other case reports success directly at the end.
        if ((adapterType == AdapterType.TTP || isMposReader) && confirmedIntent.nextAction != null) {
            if (adapterType == AdapterType.TTP) {
                // Tap to Pay only: the non-card method type name from the collected data is stored
                // on the transaction repository. Nothing is stored when any link in the chain is
                // null.
                intent.paymentMethodData?.paymentMethod?.non_card_payment_method?.type?.let {
                    transactionRepository.nonCardPaymentMethodType = PaymentMethodType.fromTypeName(it)
                }
            }

            // Cancel is allowed again while next actions are pending.
            setIsCurrentlyCancelable(true)
            if (isMposReader) {
                // For mobile readers, block until the next actions have completed before reporting success.
                val completable = CompletableDeferred<PaymentIntent>()
                handleNextActions(
                    confirmedIntent,
                    object : PaymentIntentCallback {
                        override fun onSuccess(paymentIntent: PaymentIntent) {
                            completable.complete(paymentIntent)
                        }

                        override fun onFailure(e: TerminalException) {
                            completable.completeExceptionally(e)
                        }
                    }
                )
                // The deferred is stored only after handleNextActions returns. startCancel can
                // fail the handoff only from then until the finally block clears it.
                mposQrCompletable = completable

                try {
                    // runBlocking blocks this thread until the next actions finish. A failure or
                    // cancel makes await throw, and that exception propagates out of this method.
                    // A result is passed to onSuccess.
                    runBlocking { mposQrCompletable?.await() }?.let(::onSuccess)
                } finally {
                    // Clearing the field in finally means a later startCancel never sees a
                    // finished handoff as active.
                    mposQrCompletable = null
                }
                return
            } else {
                // For Tap to Pay, next actions report their outcome through this operation, which
                // then notifies the caller's callback once.
                handleNextActions(
                    confirmedIntent,
                    object : PaymentIntentCallback {
                        // The Tap to Pay path does not block, and this method returns at once. The
                        // outcome is routed through this operation's onSuccess or onFailure, so
                        // the completion bookkeeping runs exactly as on the other paths.
                        override fun onSuccess(paymentIntent: PaymentIntent) {
                            this@ConfirmPaymentIntentOperation.onSuccess(paymentIntent)
                        }

                        override fun onFailure(e: TerminalException) {
                            this@ConfirmPaymentIntentOperation.onFailure(e)
                        }
                    }
                )
                return
            }
        }

        // No next action, or an adapter that does not handle next actions: the confirmed intent is
        // reported as is.
        onSuccess(confirmedIntent)
    }

    /**
     * Read from the adapter on every access, not cached.
     */
    override val adapterType: AdapterType get() = adapter.adapterType()

    /**
     * Delegates to the transaction repository on every read.
     */
    override val cancelableOperationContext: CancelableOperationContext?
        get() {
            return transactionRepository.cancelableOperationContext
        }

    // Handles any outstanding next actions of the confirmed PaymentIntent.
    fun handleNextActions(intent: PaymentIntent, callback: PaymentIntentCallback) {
        HandleNextActionsOperation(
            intent,
            callback,
            componentHealthLogger,
            settingsRepository,
            statusManager,
            transactionRepository,
            nextActionsImageProvider,
            apiClient,
            adapter,
            proxyResourceRepository,
            backgroundScope,
            sessionTokenRepository,
            logger,
            repository,
            exceptionHandler
        ).run()
    }

    /**
     * After the base failure handling, the operation is deregistered from the cancel manager and
     * the payment flow ends.
     */
    override fun onFailure(e: TerminalException) {
        super.onFailure(e)

        cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this)
        statusManager.endPaymentFlow()
    }

    /**
     * This is not an override. The base class receives the intent wrapped in SdkResponse.success,
     * and bookkeeping runs before the caller's callback gets the raw intent.
     */
    fun onSuccess(confirmedIntent: PaymentIntent) {
        super.onSuccess(SdkResponse.success(confirmedIntent))

        cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this)
        statusManager.endPaymentFlow()
        callback.onSuccess(confirmedIntent)
    }

    override fun sdkRequest() = SdkRequest.confirmPaymentIntent(intent)

    /**
     * Records whether an mPOS next-action wait is active before calling the base startCancel.
     */
    override fun startCancel(callback: Callback) {
        val cancelingMposQrHandoff = mposQrCompletable?.isActive == true
        super.startCancel(callback)

        if (cancelingMposQrHandoff) {
            // Failing the deferred with CANCELED makes the blocked await in executeIfNotCanceled
            // throw. takeIf skips the call if the deferred completed in the meantime.
            mposQrCompletable?.takeIf { it.isActive }?.completeExceptionally(
                TerminalException(TerminalErrorCode.CANCELED, "User canceled the transaction.")
            )
        }

        // !started && canceled means that we are still waiting to queue the cancel operation.
        // In both the started and !started cases, we want to halt the reactivation of the reader
        // so that the cancel operation can do so.
        if (!started && canceled || cancelingMposQrHandoff || canCurrentlyBeCancelled()) {
            // Inform the server that we are no longer confirming the PaymentIntent
            resourceRepository.cancelConfirmPaymentIntent(
                object : Callback {
                    // Runs once the server has accepted the cancel request. The server is only
                    // asked when the cancel is still queued, an mPOS handoff was active, or the
                    // operation is currently cancelable.
                    override fun onSuccess() {
                        // Remote adapters skip the local collection cancel and the action-required
                        // cancel.
                        if (adapter.adapterType() != AdapterType.REMOTE) {
                            adapter.cancelCollectPaymentMethod()

                            try {
                                // Repositories that throw UnsupportedOperationException here are
                                // tolerated, and cleanup continues.
                                resourceRepository.cancelPaymentIntentActionRequired()
                            } catch (_: UnsupportedOperationException) {
                                // Ignored where cancelling the action-required PaymentIntent is unsupported
                            }
                        }

                        // Bookkeeping matches the success and failure paths: deregister, then end
                        // the payment flow, then report the cancel.
                        cancelIntentManager.onCompleteIntentOperation(
                            intent.requireOnlineOrOfflineId(),
                            this@ConfirmPaymentIntentOperation
                        )
                        statusManager.endPaymentFlow()
                        onCancelSuccess()
                    }

                    // A rejected cancel is only reported; the operation stays registered and the
                    // payment flow is not ended here.
                    override fun onFailure(e: TerminalException) {
                        onCancelFailure(e)
                    }
                }
            )
        }
    }

    companion object {
        /**
         * This tag is passed to the adapter's auth-response handler during best-effort cleanup
         * after a preflight failure.
         */
        private const val FIELD_TAG_MPOS_ONLINE_REQUEST_PIN = "8A023035"
    }
}
