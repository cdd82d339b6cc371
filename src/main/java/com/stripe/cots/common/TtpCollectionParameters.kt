package com.stripe.cots.common

import com.stripe.cots.aidlservice.TtpUxConfig
import com.stripe.cots.common.debug.TtpTlvEntry
import com.stripe.currency.Amount
import com.stripe.hardware.emv.Application
import com.stripe.proto.api.rest.ConnectionType
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * What the tap-to-pay service needs to collect a payment method: the amount, what the
 * collection is for, the transaction data objects for the kernel, and the customer-facing
 * options.
 */
data class TtpCollectionParameters(
    val amount: Amount,
    val collectionType: CollectionType,
    val intentId: String? = null,
    val tlvEntries: List<TtpTlvEntry> = emptyList(),
    val uxConfig: TtpUxConfig? = null,
    val routingPriority: RoutingPriority? = null,
    val disabledApplicationIds: List<Application> = emptyList(),
    val paymentMethodTypes: List<PaymentMethodType> = emptyList(),
    val connectionType: ConnectionType? = null,
    val merchantDisplayName: String? = null,
    val requestDynamicCurrencyConversion: Boolean = false,
    val surchargeNotice: String? = null,
) {
    /** What the collected payment method is for. */
    enum class CollectionType {
        PAYMENT,
        SETUP_INTENT,
        REFUND,
    }

    /** Which card network the payment is routed to first. */
    enum class RoutingPriority {
        DOMESTIC,
        INTERNATIONAL,
    }
}
