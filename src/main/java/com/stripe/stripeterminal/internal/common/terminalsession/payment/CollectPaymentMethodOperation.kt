/*
 * Runs one collect-payment-method request for a PaymentIntent on the connected reader and reports
 * the collected intent, ready for confirmation, through the PaymentIntentCallback. The work begins
 * in executeIfNotCanceled, which resets per-transaction state in TransactionRepository, rejects
 * unsupported or disabled options, filters payment method types and builds either a
 * StrongCustomerAuthentication or a Sale collection request for the adapter. The result goes
 * through onPaymentMethodCollected, which may update the intent, prompt for currency conversion
 * and installments, and then queues a payment-state reset. CancelIntentManager learns of the
 * operation at construction and is told it finished on failure, on cancel and on the QR path.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.cancelintent.CancelIntentManager
import com.stripe.cancelintent.CancelableIntentOperation
import com.stripe.currency.Amount
import com.stripe.currency.currencyCode
import com.stripe.currency.CountryCode
import com.stripe.giftcards.GiftCardOperationFailureReason
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.hardware.installments.InstallmentPlanInterval
import com.stripe.hardware.installments.InstallmentPlanType
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.proto.model.sdk.NonCardPaymentMethod
import com.stripe.stripeterminal.external.api.ApiError
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.CustomerCancellation
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.GiftCardBrand
import com.stripe.stripeterminal.external.models.InstallmentPlanDetails
import com.stripe.stripeterminal.external.models.MotoConfiguration
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineOrOfflineId
import com.stripe.stripeterminal.internal.common.adapter.hasOfflineId
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isMposDevice
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.supportsMoto
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.supportsVerifoneMoto
import com.stripe.stripeterminal.internal.common.extensions.copyWithVars
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter.toProtoPaymentIntent
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter.toProtoPriorities
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.requireConnectedReader
import com.stripe.stripeterminal.internal.common.terminalsession.SurchargeOperationType
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.UpdatePaymentIntentParamRepository
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.getCustomerCancellationFlagOrDefault
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.checkCustomerCancellationFeature
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.checkSurchargingFeature
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.checkDynamicCurrencyConversionFeature
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.checkGiftCardFeature
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.checkPartialAuthorizationFeature
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.determineAmountToDisplayForCollection
import com.stripe.stripeterminal.internal.common.terminalsession.giftcard.notifyGiftCardOperationResult
import com.stripe.stripeterminal.internal.common.terminalsession.reset.ResetPaymentStateOperationFactory
import com.stripe.stripeterminal.internal.common.validators.CollectPaymentMethodOperationValidator
import com.stripe.stripeterminal.internal.common.validators.PermissionsValidator
import com.stripe.stripeterminal.internal.common.validators.TipEligibleValidator
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.stripeterminal.internal.models.SwipeReason
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.ChargeAttemptManager
import com.stripe.transaction.CollectiblePayment
import com.stripe.transaction.DynamicCurrencyConversionData
import com.stripe.transaction.PaymentMethodCollectionType
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.SettingsRepository.Companion.filterSupportedPaymentMethodTypes
import com.stripe.transaction.TransactionRepository
import com.stripe.transaction.payment.GiftCardPayment
import javax.inject.Provider
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cancelable collect operation for one intent. It registers itself with the cancel intent manager
 * as soon as it is constructed, so each instance should be executed or cancelled; otherwise that
 * registration is never completed.
 */
internal class CollectPaymentMethodOperation(
    private val intent: PaymentIntent,
    private val skipTipping: Boolean,
    private val skipDonation: Boolean,
    private val manualEntry: Boolean,
    private val motoConfiguration: MotoConfiguration?,
    private val updatePaymentIntent: Boolean,
    private val tipEligibleAmount: Long?,
    private val customerCancellation: CustomerCancellation,
    private val requestDynamicCurrencyConversion: Boolean,
    private val surchargeNotice: String?,
    private val allowRedisplay: AllowRedisplay?,
    private val giftCardBrand: GiftCardBrand?,
    private val onApiErrorCallback: (ApiError) -> Unit,
    callback: PaymentIntentCallback,
    private val adapter: Adapter,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val transactionRepository: TransactionRepository,
    private val statusManager: TerminalStatusManager,
    private val permissionsValidator: PermissionsValidator,
    private val locationValidator: LocationServicesValidator,
    private val cancelIntentManager: CancelIntentManager,
    featureFlagsProvider: ReaderFeatureFlagsProvider,
    private val offlineConfigHelper: OfflineConfigHelper,
    private val networkStatusProvider: Provider<NetworkStatus>,
    private val settingsRepository: SettingsRepository,
    private val chargeAttemptManager: ChargeAttemptManager,
    private val tipEligibleValidator: TipEligibleValidator,
    private val collectPaymentMethodOperationValidator: CollectPaymentMethodOperationValidator,
    private val updatePaymentIntentParamRepository: UpdatePaymentIntentParamRepository,
    private val paymentMethodSelectionHandler: PaymentMethodSelectionHandler,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    private val terminalOperationExecutor: TerminalOperationExecutor,
    private val resetPaymentStateOperationFactory: ResetPaymentStateOperationFactory,
    private val backgroundScope: CoroutineScope,
) : CancelableOperation<PaymentIntentCallback>(callback), CancelableIntentOperation {
    // Feature flags are read through the provider's property delegate; every account-level gate in
    // executeIfNotCanceled reads them from here.
    private val featureFlags by featureFlagsProvider
    override val adapterType get() = adapter.adapterType()

    // Delegates to the transaction repository, so the cancel context reflects whatever transaction
    // is currently active rather than a value captured at construction.
    override val cancelableOperationContext: CancelableOperationContext?
        get() {
            return transactionRepository.cancelableOperationContext
        }

    override fun sdkRequest() = SdkRequest.collectPaymentMethod(intent, updatePaymentIntent)

    // Runs at construction, before execution, so a cancel for this intent id can reach the
    // operation while it is still queued.
    init {
        // Register this operation for the intent's id with the cancel intent manager
        cancelIntentManager.onQueueIntentOperation(intent.requireOnlineOrOfflineId(), this, adapterType)
    }

    override val allowCompleteCancellation = true

    // Maps the charge attempt's requirement to the SCA requirement sent to the reader. The cast
    // throws unless the current attempt is an ExtendedAttempt, so read it only after
    // isCollectionForSca() has returned true, as executeIfNotCanceled does.
    private val scaRequirementFromChargeAttempt
        get() = when ((chargeAttemptManager.chargeAttempt as ChargeAttempt.ExtendedAttempt).requirement) {
            ChargeAttempt.ExtendedAttempt.Requirement.ONLINE_OR_OFFLINE_PIN_REQUIRED ->
                PaymentMethodCollectionType.StrongCustomerAuthentication.Requirement.ONLINE_OR_OFFLINE_PIN
            ChargeAttempt.ExtendedAttempt.Requirement.OFFLINE_PIN_REQUIRED ->
                PaymentMethodCollectionType.StrongCustomerAuthentication.Requirement.OFFLINE_PIN
            ChargeAttempt.ExtendedAttempt.Requirement.MOBILE_DEVICE_AUTHENTICATION_REQUIRED ->
                PaymentMethodCollectionType.StrongCustomerAuthentication.Requirement.GENERIC
        }

    // Returns the intent that is handed back to the caller. When updatePaymentIntent is set, the
    // adapter updates the intent with the collectible payment, the DCC request flag and any fleet
    // prompt data. Either way, the account id, offline behavior and collected payment method data
    // are taken from the input intent, because the update response is not relied on to carry them.
    private fun getUpdatedPaymentIntent(
        paymentIntent: PaymentIntent,
        fleetData: CollectedFleetPromptData?,
    ): PaymentIntent {
        val paymentIntentFromResponse = if (updatePaymentIntent) {
            adapter.updatePaymentIntent(
                paymentIntent = paymentIntent,
                collectiblePayment = transactionRepository.collectiblePayment,
                dynamicCurrencyConversionRequested = requestDynamicCurrencyConversion,
                proxyResourceRepository = proxyResourceRepository,
                collectedFleetPromptData = fleetData,
            )
        } else {
            paymentIntent
        }

        // Keep stripeAccountId from the original PaymentIntent
        return paymentIntentFromResponse.copyWithVars(
            stripeAccountId = paymentIntent.stripeAccountId,
            offlineBehavior = paymentIntent.offlineBehavior,
            // If we requested an update, use the latest offlineDetails from the updated response
            // payment intent. If we did not perform an update, those details are already contained
            // in the response payment intent that's being used directly and we should not supply
            // any potentially out-of-date details from the request intent.
            offlineDetails = if (updatePaymentIntent) {
                paymentIntentFromResponse.offlineDetails
            } else {
                paymentIntent.offlineDetails
            },
            paymentMethodData = paymentIntent.paymentMethodData,
        )
    }

    // Shared error for every malformed installment plan; toInstallmentPlan throws it for a missing
    // type, currency, count or interval and for a count of zero or less.
    private fun invalidInstallmentPlanException(): TerminalException {
        return TerminalException(
            TerminalErrorCode.INVALID_INSTALLMENT_PLAN,
            "Unable to process installment plans.",
        )
    }

    // True only when the pending charge attempt is an ExtendedAttempt for this same intent id,
    // meaning the collection repeats a declined attempt that needs strong customer authentication.
    // An attempt for another intent, or any other attempt kind, gives a normal sale.
    private fun isCollectionForSca(): Boolean {
        return chargeAttemptManager.chargeAttempt
            .let {
                it is ChargeAttempt.ExtendedAttempt &&
                    it.id == intent.requireOnlineOrOfflineId()
            }
    }

    // Does nothing unless the intent carries card-present DCC options. Issuer and merchant
    // countries are looked up from the card details and from the active reader's location address.
    private fun maybePromptForDynamicCurrencyConversion(paymentIntent: PaymentIntent) {
        val dccOptions = paymentIntent.paymentMethodOptions?.cardPresent?.dynamicCurrencyConversion
            ?: return
        val issuerCode = CountryCode.getByCode(paymentIntent.paymentMethod?.cardPresentDetails?.country)
        val merchantCode = CountryCode.getByCode(statusManager.activeReader?.location?.address?.country)
        val dccContext = DynamicCurrencyConversionData(
            settlementAmount = Amount(
                value = dccOptions.amount,
                currency = dccOptions.currency,
            ),
            transactionFxRate = dccOptions.transactionFxRate,
            transactionMarkupPercent = dccOptions.transactionMarkupPercent,
            cardholderRate = dccOptions.cardholderRate,
            referenceFxRate = dccOptions.referenceFxRate,
            referenceMarkupPercent = dccOptions.referenceMarkupPercent,
            fxAsOf = dccOptions.fxAsOf,
            savePaymentMethod = !paymentIntent.setupFutureUsage.isNullOrBlank(),
            requestIncrementalAuthorizationSupport = paymentIntent.paymentMethodOptions?.cardPresent?.requestIncrementalAuthorizationSupport ?: false,
            requestExtendedAuthorization = paymentIntent.paymentMethodOptions?.cardPresent?.requestExtendedAuthorization ?: false,
            merchantCountry = merchantCode,
            cardIssuerCountry = issuerCode,
        )

        // Present the offer only once per transaction
        if (!transactionRepository.dynamicCurrencyConversionOfferPresented) {
            // The flag is set before the adapter call, so if selectDynamicCurrencyConversion
            // throws, the offer is still treated as presented for this transaction.
            transactionRepository.dynamicCurrencyConversionOfferPresented = true
            adapter.selectDynamicCurrencyConversion(dccContext)
        }
    }

    // Clears any earlier selection first, so an intent without enabled installments leaves no
    // stale plan behind from a previous collection.
    private fun maybePromptForInstallmentSelection(paymentIntent: PaymentIntent) {
        transactionRepository.selectedInstallmentPlan = null

        val installmentDetails = paymentIntent.paymentMethodOptions?.cardPresent?.installments ?: return
        if (installmentDetails.enabled != true) {
            return
        }

        // Unsupported plan types turn into null and are dropped by mapNotNull, but a malformed
        // FIXED_COUNT plan throws and stops the whole prompt. The adapter is only asked to prompt
        // when at least one usable plan remains.
        val installmentPlans =
            installmentDetails.availablePlans.mapNotNull { plan ->
                toInstallmentPlan(plan, paymentIntent)
            }
        if (installmentPlans.isNotEmpty()) {
            adapter.selectInstallmentPlan(installmentPlans)
        }
    }

    // Final success path shared by the normal and QR flows. Order matters: the intent is marked
    // REQUIRES_CONFIRMATION with the collected data, updated, and used for the DCC and installment
    // prompts before success is logged and the callback fires. The state reset is queued only
    // after the callback.
    private fun onPaymentMethodCollected(paymentIntent: PaymentIntent, paymentMethodData: PaymentMethodData) {
        // Update the intent w/ the result of collectPaymentMethod
        try {
            var updatedPaymentIntent = paymentIntent.copyWithVars(
                status = PaymentIntentStatus.REQUIRES_CONFIRMATION,
                paymentMethodData = paymentMethodData,
            )

            // Fleet prompt data collected on the reader is passed along so the update request can
            // include it.
            updatedPaymentIntent = getUpdatedPaymentIntent(updatedPaymentIntent, paymentMethodData.collectedFleetPromptData)
            maybePromptForDynamicCurrencyConversion(updatedPaymentIntent)
            maybePromptForInstallmentSelection(updatedPaymentIntent)
            onSuccess(SdkResponse.success(updatedPaymentIntent))
            callback.onSuccess(updatedPaymentIntent)
            // The reset runs as a separate queued operation on the background scope instead of
            // inline, so the caller has already received the intent before payment state is
            // cleared.
            backgroundScope.launch { terminalOperationExecutor.enqueueOperation(resetPaymentStateOperationFactory.create()) }
        } catch (e: TerminalException) {
            e.apiError?.let { onApiErrorCallback.invoke(it) }
            throw e
        }
    }

    // Turns a gift-card swipe into a gift card resource and stores it as the transaction's
    // collectible payment. This must happen before onPaymentMethodCollected, because the payment
    // intent update reads the collectible payment from the repository. A missing id is treated as
    // an error.
    private fun processGiftCardRedemption(paymentMethodData: PaymentMethodData, brand: GiftCardBrand) {
        try {
            val giftCard = proxyResourceRepository.createGiftCard(paymentMethodData, brand.toCoreGiftCardBrand())
            val giftCardId = giftCard.id
                ?: throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Gift card creation returned null id.",
                )

            transactionRepository.collectiblePayment = CollectiblePayment(
                GiftCardPayment(giftCardId),
            )
        } catch (e: TerminalException) {
            logger.e("Gift card redemption collection failed", e)
            adapter.notifyGiftCardOperationResult(
                GiftCardOperationResult.Failure(
                    reason = GiftCardOperationFailureReason.GIFT_CARD_CREATION_FAILED,
                    operationType = GiftCardOperationType.REDEMPTION,
                ),
            )
            throw e
        }
    }

    // Exhaustive mapping from the public brand enum to the core one; adding a brand to the public
    // enum will not compile until a branch is added here.
    private fun GiftCardBrand.toCoreGiftCardBrand(): com.stripe.giftcards.GiftCardBrand =
        when (this) {
            GiftCardBrand.SVS -> com.stripe.giftcards.GiftCardBrand.SVS
            GiftCardBrand.GIVEX -> com.stripe.giftcards.GiftCardBrand.GIVEX
            GiftCardBrand.FISERV_VALUELINK -> com.stripe.giftcards.GiftCardBrand.FISERV_VALUELINK
        }

    // Only MONTH exists in the public interval enum, so each valid interval maps one to one.
    private fun com.stripe.stripeterminal.external.models.InstallmentPlanInterval.toCoreInstallmentPlanInterval(): InstallmentPlanInterval =
        when (this) {
            com.stripe.stripeterminal.external.models.InstallmentPlanInterval.MONTH -> InstallmentPlanInterval.MONTH
        }

    // Maps every public plan type to its core type; only FIXED_COUNT is then turned into a plan by
    // toInstallmentPlan.
    private fun com.stripe.stripeterminal.external.models.InstallmentPlanType.toCoreInstallmentPlanType(): InstallmentPlanType =
        when (this) {
            com.stripe.stripeterminal.external.models.InstallmentPlanType.FIXED_COUNT -> InstallmentPlanType.FIXED_COUNT
            com.stripe.stripeterminal.external.models.InstallmentPlanType.BONUS -> InstallmentPlanType.BONUS
            com.stripe.stripeterminal.external.models.InstallmentPlanType.REVOLVING -> InstallmentPlanType.REVOLVING
        }

    // Builds one core plan for a FIXED_COUNT option and returns null for the other types after
    // logging them. Each installment is the intent amount divided by the count and rounded up, so
    // the installments never sum to less than the total: 1000 over 3 gives ceil(333.33) = 334.
    private fun toInstallmentPlan(
        installmentPlanDetails: InstallmentPlanDetails,
        paymentIntent: PaymentIntent
    ): InstallmentPlan? {
        val optionType = installmentPlanDetails.type?.toCoreInstallmentPlanType() ?: throw invalidInstallmentPlanException()
        val currency = paymentIntent.currency ?: throw invalidInstallmentPlanException()
        val installmentPlan: InstallmentPlan = when (optionType) {
            InstallmentPlanType.FIXED_COUNT -> {
                val count = installmentPlanDetails.count?.toInt() ?: throw invalidInstallmentPlanException()
                if (count <= 0) throw invalidInstallmentPlanException()
                InstallmentPlan(
                    type = optionType,
                    count = count,
                    interval =
                        installmentPlanDetails.interval?.toCoreInstallmentPlanInterval()
                            ?: throw invalidInstallmentPlanException(),
                    installmentAmount = Amount(
                        value = ceil(paymentIntent.amount / count.toDouble()).toLong(),
                        currency = currency,
                    ),
                )
            }
            else -> {
                logger.e(
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Unsupported installment plan type: ${installmentPlanDetails.type}",
                    ),
                )
                return null
            }
        }
        return installmentPlan
    }

    // Main flow: state resets and environment checks, then parameter and feature validation,
    // payment method type filtering, building the collection request, the blocking reader call and
    // the success path. Every rejection is a thrown TerminalException, which reaches onFailure.
    override fun executeIfNotCanceled() {
        statusManager.requireConnectedReader()
        // Tip and DCC context are kept for SCA recollection, because the original sale already
        // settled them; a fresh sale starts without them.
        if (!isCollectionForSca()) {
            transactionRepository.clearTipAmount()
            transactionRepository.clearDccContext()
        }
        // Cleared before the mPOS selection handler runs, which may set it again to signal the QR
        // path.
        transactionRepository.nonCardPaymentMethodType = null
        permissionsValidator.validateLocationBeforeOperation()
        locationValidator.validateLocationServices()
        statusManager.waitForInput()
        // Parameters remembered for the same intent id survive recollection; a different id starts
        // fresh before setIfNewPaymentIntent records the new values.
        updatePaymentIntentParamRepository.resetIfNewPaymentIntent(intent.requireOnlineOrOfflineId())

        // Resolve customer cancellation flag with default
        val resolvedCustomerCancellationEnabled =
            statusManager.activeReader?.deviceType
                .getCustomerCancellationFlagOrDefault(customerCancellation)

        // Validate collection parameters
        collectPaymentMethodOperationValidator.validateParams(
            updatePaymentIntent,
            requestDynamicCurrencyConversion,
            surchargeNotice,
        )

        // Check feature availability
        checkCustomerCancellationFeature(
            enabled = resolvedCustomerCancellationEnabled,
            deviceType = statusManager.activeReader?.deviceType ?: DeviceType.UNKNOWN,
        )
        // Unknown is used when there is no active reader, so the device-based checks below still
        // have a value to test.
        val deviceType = statusManager.activeReader?.deviceType ?: DeviceType.UNKNOWN
        if (motoConfiguration != null && !deviceType.supportsMoto()) {
            throw TerminalException(
                TerminalErrorCode.UNSUPPORTED_OPERATION,
                "MO/TO payments are not supported with the connected reader.",
            )
        }

        // Devices that report Verifone MO/TO support need an additional account flag for manual
        // entry, checked here before the general MO/TO flag.
        if (deviceType.supportsVerifoneMoto() && manualEntry &&
            !featureFlags.enable_moto_transactions_morph
        ) {
            throw TerminalException(
                TerminalErrorCode.FEATURE_NOT_ENABLED_ON_ACCOUNT,
                "MO/TO payments are not enabled on this account. Contact Stripe support to enable this feature.",
            )
        }

        // The amount to collect leaves out any tip already recorded on the intent. For example, an
        // amount of 1200 with a recorded tip of 200 collects 1000; a tip equal to or above the
        // amount is rejected.
        val originalAmount = intent.amountDetails?.tip?.amount?.let { intent.amount - it.toLong() } ?: intent.amount
        if (originalAmount <= 0) {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Adjusted amount from recollecting after confirmation was less than or equal to 0",
            )
        }
        val amount = Amount(originalAmount, intent.currency ?: "")

        // Only the first failing condition in this chain is thrown: the MO/TO flag, then the
        // CVV-skip flag, then the rule that skipping CVV needs manual entry.
        if (manualEntry && !featureFlags.enable_moto_transactions) {
            throw TerminalException(
                TerminalErrorCode.FEATURE_NOT_ENABLED_ON_ACCOUNT,
                "MO/TO payments are not enabled on this account. Contact Stripe support to enable this feature.",
            )
        } else if (motoConfiguration?.skipCvc == true && !featureFlags.enable_moto_cvv_skip) {
            throw TerminalException(
                TerminalErrorCode.FEATURE_NOT_ENABLED_ON_ACCOUNT,
                "Skipping CVV for MO/TO payments is not enabled on this account. Contact Stripe support to enable this feature.",
            )
        } else if (motoConfiguration?.skipCvc == true && !manualEntry) {
            throw TerminalException(
                TerminalErrorCode.INVALID_MOTO_CONFIGURATION,
                "Skipping CVV for MO/TO payments is only supported for manual entry.",
            )
        }

        // Each optional feature is checked only when requested, so a device or account without the
        // feature can still take plain payments.
        if (!surchargeNotice.isNullOrEmpty()) {
            checkSurchargingFeature(
                featureFlags = featureFlags,
                device = statusManager.activeReader?.deviceType,
                surchargeOperationType = SurchargeOperationType.SURCHARGE_NOTICE,
            )
        }

        if (requestDynamicCurrencyConversion) {
            checkDynamicCurrencyConversionFeature(
                featureFlags = featureFlags,
                device = statusManager.activeReader?.deviceType,
            )
        }

        if (giftCardBrand != null) {
            checkGiftCardFeature(adapterType)
        }

        // A non-null partial authorization request, whatever its value, triggers the capability
        // check for the device.
        if (intent.paymentMethodOptions?.cardPresent?.requestPartialAuthorization != null) {
            checkPartialAuthorizationFeature(
                intent = intent,
                device = statusManager.activeReader?.deviceType,
            )
        }

        // A null allowRedisplay leaves the repository's value untouched. When the payment method
        // will be saved, UNSPECIFIED is rejected.
        if (allowRedisplay != null) {
            val savePaymentMethod = !intent.setupFutureUsage.isNullOrBlank()
            if (savePaymentMethod && allowRedisplay == AllowRedisplay.UNSPECIFIED) {
                throw TerminalException(
                    TerminalErrorCode.ALLOW_REDISPLAY_INVALID,
                    "This command requires allow_redisplay to be set as always or limited " +
                        "when saving payment methods with Terminal.",
                )
            }
            transactionRepository.allowRedisplay = allowRedisplay
        }

        // The tip-eligible amount is checked against the amount's currency and the skipTipping
        // flag before it is used.
        tipEligibleValidator.validateTipEligibleAmount(tipEligibleAmount, skipTipping, amount.currencyCode)
        updatePaymentIntentParamRepository.setIfNewPaymentIntent(
            intent.requireOnlineOrOfflineId(),
            updatePaymentIntent,
        )

        // With the circuit breaker flag on, the eligible tip amount is dropped entirely and the
        // reader gets null.
        val eligibleTipAmount =
            if (!featureFlags.tip_eligible_amounts_circuit_breaker) {
                tipEligibleAmount?.let { Amount(it.toLong(), intent.currency ?: "") }
            } else {
                null
            }
        // Check if this PaymentIntent is eligible for offline payment
        val isOfflineReady = intent.hasOfflineId() ||
            (offlineConfigHelper.isOfflineModeEnabled && networkStatusProvider.get() == NetworkStatus.OFFLINE)
        if (isOfflineReady && manualEntry) {
            throw TerminalException(
                TerminalErrorCode.UNSUPPORTED_OPERATION,
                "MO/TO payments are not supported in offline mode.",
            )
        }

        val isDeferredAuthorizationCountry = offlineConfigHelper.isDeferredAuthorizationCountry
        val originalIntentId = intent.requireOnlineOrOfflineId()

        // Check payment method types
        val preFilterPaymentMethodTypes =
            intent.paymentMethodTypes.filterSupportedPaymentMethodTypes(
                settingsRepository = settingsRepository,
                isOffline = isOfflineReady,
                manualEntry = manualEntry,
                logger = logger,
                supportsGiftCard = adapter.adapterType() == AdapterType.EMBEDDED && giftCardBrand != null,
            )

        // On mPOS devices a selection step may narrow the types or end the collection early for a
        // QR payment method; other devices use the filtered list as is.
        val paymentMethodTypes = if (statusManager.activeReader?.deviceType?.isMposDevice() == true) {
            val result = paymentMethodSelectionHandler.handlePaymentMethodSelection(
                intent = intent,
                supportedTypes = preFilterPaymentMethodTypes,
            )
            when (result) {
                is PaymentMethodSelectionHandler.PaymentMethodSelectionResult.ContinueWithMethods -> result.methods
                is PaymentMethodSelectionHandler.PaymentMethodSelectionResult.TerminateForQr -> {
                    // The selection handler is expected to have stored the chosen non-card type
                    // before returning TerminateForQr.
                    val qrMethodType = transactionRepository.nonCardPaymentMethodType
                        ?: throw IllegalStateException("nonCardPaymentMethodType should be set when TerminateForQr is returned")

                    // The lowercased enum name becomes the non-card type string in the synthetic
                    // payment method data.
                    val paymentMethodData = PaymentMethodData(
                        paymentMethod = com.stripe.proto.model.sdk.PaymentMethod(
                            non_card_payment_method = NonCardPaymentMethod(type = qrMethodType.name.lowercase()),
                        ),
                    )
                    // The QR path skips the reader collection and finishes the intent operation
                    // itself, then returns before any collection request is built.
                    transactionRepository.setPaymentIntentId(originalIntentId, intent.stripeAccountId)
                    onPaymentMethodCollected(intent, paymentMethodData)
                    cancelIntentManager.onCompleteIntentOperation(originalIntentId, this)
                    return
                }
            }
        } else {
            preFilterPaymentMethodTypes
        }

        // On the embedded adapter an empty result is an error only if filtering removed every type
        // the intent listed; an intent that listed none goes ahead with the empty list.
        if (adapter.adapterType() == AdapterType.EMBEDDED && paymentMethodTypes.isEmpty()) {
            if (intent.paymentMethodTypes.isNotEmpty()) {
                throw TerminalException(
                    TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                    "No supported Payment Method Types available on the Payment Intent.",
                )
            } else {
                // Log and continue with the empty list
                logger.w("Payment Intent has no payment method types, continuing anyways")
            }
        }

        // Whether incremental authorization support is requested
        val shouldCaptureMethod = intent.paymentMethodOptions
            ?.cardPresent?.requestIncrementalAuthorizationSupport == true
        // Force PIN entry when saving the payment method or requesting incremental authorization online
        val forceDetectPinValue = if (featureFlags.enable_force_pin_entry_for_pi &&
            !manualEntry &&
            (!intent.setupFutureUsage.isNullOrBlank() || shouldCaptureMethod) &&
            !isOfflineReady
        ) {
            true
        } else {
            false
        }
        // SCA recollection sends the amount from determineAmountToDisplayForCollection and the
        // requirement from the charge attempt. A sale carries the full option set built above.
        val paymentCollectionType = if (isCollectionForSca()) {
            PaymentMethodCollectionType.StrongCustomerAuthentication(
                originalIntentId,
                intent.offlineDetails,
                determineAmountToDisplayForCollection(transactionRepository, intent, amount),
                scaRequirementFromChargeAttempt,
                resolvedCustomerCancellationEnabled,
            )
        } else {
            PaymentMethodCollectionType.Sale(
                intent.id,
                amount,
                skipTipping,
                skipDonation,
                manualEntry,
                isOfflineReady,
                isDeferredAuthorizationCountry,
                updatePaymentIntent,
                eligibleTipAmount,
                intent.paymentMethodOptions?.cardPresent?.routing?.computedPriority?.toProtoPriorities(),
                intent.stripeAccountId,
                intent.offlineDetails,
                requestDynamicCurrencyConversion,
                resolvedCustomerCancellationEnabled,
                intent.toProtoPaymentIntent(),
                intent.offlineBehavior,
                surchargeNotice,
                paymentMethodTypes,
                shouldCaptureMethod,
                forceDetectPinValue,
                allowRedisplay,
                motoConfiguration,
                giftCardBrand?.toCoreGiftCardBrand(),
            )
        }

        // Blocking reader call; its result decides whether gift card redemption runs before the
        // success path.
        val collectedPaymentMethod = adapter.collectPaymentMethod(paymentCollectionType)

        if (collectedPaymentMethod.swipeReason == SwipeReason.GIFT_CARD_OPERATION) {
            // A gift card swipe is only expected when a brand was supplied; a null brand here
            // throws IllegalArgumentException.
            requireNotNull(giftCardBrand)
            processGiftCardRedemption(collectedPaymentMethod, giftCardBrand)
        }

        // The offline-ready decision is recorded on the intent passed on to the success path and
        // the update.
        val clearIntentValues = intent.copyWithVars(isOfflineReady = isOfflineReady)
        transactionRepository.setPaymentIntentId(originalIntentId, clearIntentValues.stripeAccountId)
        onPaymentMethodCollected(clearIntentValues, collectedPaymentMethod)
    }

    // Releases the intent registration and ends the payment flow before the base class reports the
    // failure.
    override fun onFailure(e: TerminalException) {
        cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this)
        statusManager.endPaymentFlow()
        super.onFailure(e)
    }

    // The base class runs first, then everything the operation may hold is released: any pending
    // action on the intent, the reader collection, the intent registration, the payment flow and
    // the remembered update parameters. Success is reported last.
    override fun startCancel(callback: Callback) {
        super.startCancel(callback)
        // Repositories that do not support cancelling a pending action throw
        // UnsupportedOperationException, which is ignored so the rest of the cancel still runs.
        try {
            proxyResourceRepository.cancelPaymentIntentActionRequired()
        } catch (_: UnsupportedOperationException) {
            // Ignored when the repository does not support it
        }
        adapter.cancelCollectPaymentMethod()
        cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this)
        statusManager.endPaymentFlow()
        // A forced reset, unlike resetIfNewPaymentIntent, clears the stored parameters even when
        // the next collection uses the same intent.
        updatePaymentIntentParamRepository.forceReset()
        onCancelSuccess()
    }
}
