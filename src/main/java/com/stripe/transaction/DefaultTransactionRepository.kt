/*
 * Holds one transaction's state for a reader driven from this device. The intent and account ids
 * are volatile fields written through setters. Transaction state and card slot state are
 * StateFlows that collectors observe. Settings are read through from the settings repository on
 * every access. The per-transaction choices are plain vars that clearTransactionContext resets
 * together. The values a remote point of sale would provide are fixed at null or false.
 */
package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.restclient.IntegrationType
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.PaymentMethodType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The per-transaction state of a reader this device drives itself, held in memory. Settings come
 * from the [settingsRepository]; the values a remote point of sale would hand over (its SDK
 * version, integration type, Stripe version, operation context) stay unset here.
 */
class DefaultTransactionRepository(
    private val settingsRepository: SettingsRepository,
    private val cancelableOperationEventListener: CancelableOperationEventListener,
    loggerFactory: LoggerFactory,
) : TransactionRepository {
    /**
     * Written to only when the transaction context is cleared.
     */
    private val logger = loggerFactory.create(DefaultTransactionRepository::class)

    /**
     * Volatile, so a write made on one thread is seen by readers on others.
     */
    @Volatile
    override var paymentIntentId: String? = null
        /**
         * Writes go through setPaymentIntentId, which sets the account at the same time.
         */
        private set

    @Volatile
    override var stripeAccountId: String? = null
        /**
         * Also writable on its own through setAccountId.
         */
        private set

    /**
     * Both ids are replaced together. Passing a null account therefore also clears an account set
     * earlier by setAccountId.
     */
    override fun setPaymentIntentId(paymentIntentId: String?, stripeAccountId: String?) {
        this.paymentIntentId = paymentIntentId
        this.stripeAccountId = stripeAccountId
    }

    /**
     * Changes the account while leaving the payment intent id as it is.
     */
    override fun setAccountId(accountId: String?) {
        stripeAccountId = accountId
    }

    /**
     * Starts Empty. Being a StateFlow, it holds only the latest value, and setting a value equal
     * to the current one emits nothing.
     */
    private val transactionState = MutableStateFlow<TransactionStateSummary>(TransactionStateSummary.Empty)
    /**
     * A read-only view, so the state changes only through updateState.
     */
    override val transactionStateSummaryFlow: StateFlow<TransactionStateSummary> = transactionState.asStateFlow()

    override fun updateState(state: TransactionStateSummary) {
        transactionState.value = state
    }

    /**
     * Not cached: each read asks the settings repository again and reflects its current settings.
     */
    override val settings: Settings
        get() = settingsRepository.settings

    /**
     * Fixed at null and never reassigned here.
     */
    override val cancelableOperationContext: CancelableOperationContext? = null
    override val remotePosSdkVersionInfo: VersionInfoPb? = null
    override val integrationType: IntegrationType? = null
    override val stripeVersion: String? = null
    /**
     * Always false for this repository.
     */
    override val allowExtendedTransactions: Boolean = false

    /** Set by the adapter of the connected reader, which knows what the device can do. */
    override lateinit var devicePaymentCapability: PaymentCollectionDeviceCapability

    /**
     * The per-transaction fields below are plain, non-volatile vars.
     */
    override var collectiblePayment: CollectiblePayment? = null
    override var selectedInstallmentPlan: InstallmentPlan? = null
    override var allowRedisplay: AllowRedisplay? = null
    override var dynamicCurrencyConversionSelected: Boolean? = null
    override var dynamicCurrencyConversionOfferPresented: Boolean = false
    override var nonCardPaymentMethodType: PaymentMethodType? = null
    override var amountTip: Amount? = null
    override var amountDonation: Amount? = null

    /**
     * Resets both the DCC choice and the record that an offer was shown. The choice returns to
     * null, meaning unknown, rather than false.
     */
    override fun clearDccContext() {
        dynamicCurrencyConversionSelected = null
        dynamicCurrencyConversionOfferPresented = false
    }

    override fun clearTipAmount() {
        amountTip = null
    }

    /**
     * Leaves the card slot state, the transaction state flow, devicePaymentCapability and the
     * fixed values untouched.
     */
    override fun clearTransactionContext() {
        // Logged before the ids are cleared, so the line names the intent being dropped.
        logger.d("Clearing the transaction context", "paymentIntentId" to paymentIntentId)
        // Clears the account id as well as the intent id.
        setPaymentIntentId(null, null)
        collectiblePayment = null
        selectedInstallmentPlan = null
        allowRedisplay = null
        nonCardPaymentMethodType = null
        amountDonation = null
        // Done through the shared helpers, so anything later added to those helpers is cleared
        // here as well.
        clearDccContext()
        clearTipAmount()
    }

    /**
     * Starts EMPTY and, unlike the transaction context, is not reset by clearTransactionContext.
     */
    private val cardStatus = MutableStateFlow(ContactCardSlotState.EMPTY)
    override val cardStatusFlow: StateFlow<ContactCardSlotState> = cardStatus.asStateFlow()

    /**
     * Collectors of cardStatusFlow see the new slot state; an unchanged state emits nothing.
     */
    override fun updateCardStatus(cardStatus: ContactCardSlotState) {
        this.cardStatus.value = cardStatus
    }
}
