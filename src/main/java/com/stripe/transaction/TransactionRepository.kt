package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.restclient.CoreTransactionRepository
import com.stripe.restclient.IntegrationType
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.PaymentMethodType
import kotlinx.coroutines.flow.StateFlow

/**
 * Per-transaction state, grouped by the context sections marked below.
 */
interface TransactionRepository : CoreTransactionRepository {
    // TransactionContext

    fun setPaymentIntentId(
        paymentIntentId: String?,
        stripeAccountId: String?,
    )

    /**
     * Unlike setPaymentIntentId, this sets the account without touching the payment intent id.
     */
    fun setAccountId(accountId: String?)

    val paymentIntentId: String?

    val stripeAccountId: String?

    val transactionStateSummaryFlow: StateFlow<TransactionStateSummary>

    fun updateState(state: TransactionStateSummary)

    /**
     * Read-only here, while SettingsRepository exposes settings as a var.
     */
    val settings: Settings

    val cancelableOperationContext: CancelableOperationContext?

    val remotePosSdkVersionInfo: VersionInfoPb?

    var devicePaymentCapability: PaymentCollectionDeviceCapability

    /**
     * Represents whether the payment should be processed for a collectible in terminal_core rather than
     * the giftcard support
     */
    var collectiblePayment: CollectiblePayment?

    var selectedInstallmentPlan: InstallmentPlan?

    var allowRedisplay: AllowRedisplay?

    override val integrationType: IntegrationType?

    val allowExtendedTransactions: Boolean

    val stripeVersion: String?

    // DCCContext
    /**
     * Indicated whether dynamic currency conversion was selected. DCC will not
     * automatically be offered to every card if this is true.
     */
    var dynamicCurrencyConversionSelected: Boolean?

    /**
     * if true, DCC has already been presented for a card, and the shopper has
     * decided to continue with the default, local processing option.
     */
    var dynamicCurrencyConversionOfferPresented: Boolean

    // LpmContext
    var nonCardPaymentMethodType: PaymentMethodType?

    // TippingContext
    /**
     * Exists to persist tip amount in case user navigates away from tipping
     * selection screen.
     */
    var amountTip: Amount?

    /**
     * Exists in order to persist the information about the payment accry
     * type -- normal payment vs donation event.
     */
    var amountDonation: Amount?

    fun clearDccContext()

    /**
     * clearDccContext and clearTipAmount are separate calls, so clearing one context need not
     * clear the others.
     */
    fun clearTransactionContext()

    fun clearTipAmount()

    // CardContext

    val cardStatusFlow: StateFlow<ContactCardSlotState>

    fun updateCardStatus(cardStatus: ContactCardSlotState)
}
