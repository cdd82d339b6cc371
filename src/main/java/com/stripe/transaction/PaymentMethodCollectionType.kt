package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardBrand
import com.stripe.proto.model.rest.PaymentIntent
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.MotoConfiguration
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * What a payment method collection is for.
 */
sealed class PaymentMethodCollectionType {
    /**
     * Collection of card data handed back as it is read, without a charge.
     */
    sealed class Passthrough : PaymentMethodCollectionType() {
        enum class PassthroughType {
            NFC_UID,
        }
    }

    /**
     * The card of the intent [intentId] is read again because its charge needs strong customer
     * authentication ([requirement]); [amount] is what the cardholder is shown.
     */
    data class StrongCustomerAuthentication(
        val intentId: String,
        val offlineDetails: OfflineDetails?,
        val amount: Amount,
        val requirement: Requirement,
        val disallowManualEntry: Boolean,
    ) : PaymentMethodCollectionType() {
        enum class Requirement {
            ONLINE_OR_OFFLINE_PIN,
            OFFLINE_PIN,
            GENERIC,
        }
    }

    /**
     * A sale of [amount] for the intent [intentId], with the options the collection was asked for.
     */
    data class Sale(
        val intentId: String?,
        val amount: Amount,
        val skipTipping: Boolean,
        val skipDonation: Boolean,
        val manualEntry: Boolean,
        val isOfflineReady: Boolean,
        val isDeferredAuthorizationCountry: Boolean,
        val updatePaymentIntent: Boolean,
        val eligibleTipAmount: Amount?,
        val routingPriority: String?,
        val stripeAccountId: String?,
        val offlineDetails: OfflineDetails?,
        val requestDynamicCurrencyConversion: Boolean,
        val enableCustomerCancellation: Boolean,
        val paymentIntent: PaymentIntent,
        val offlineBehavior: OfflineBehavior?,
        val surchargeNotice: String?,
        val paymentMethodTypes: List<PaymentMethodType>,
        val requestIncrementalAuthorizationSupport: Boolean,
        val forceDetectPin: Boolean,
        val allowRedisplay: AllowRedisplay?,
        val motoConfiguration: MotoConfiguration?,
        val giftCardBrand: GiftCardBrand?,
    ) : PaymentMethodCollectionType()
}
