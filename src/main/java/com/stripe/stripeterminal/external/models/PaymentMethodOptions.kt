package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * The options a PaymentIntent was created with, for each payment method type.
 */
@Serializable
data class PaymentMethodOptions(
    val cardPresent: CardPresentOptions? = null,
) : java.io.Serializable

/**
 * The card's own currency and the rates offered for it, when the amount may be paid in that
 * currency.
 */
@Serializable
data class DynamicCurrencyConversion(
    val amount: Long,
    val currency: String,
    val transactionFxRate: Float,
    val transactionMarkupPercent: Float,
    val cardholderRate: Float,
    val referenceFxRate: Float? = null,
    val referenceMarkupPercent: Float? = null,
    val fxAsOf: Float,
) : java.io.Serializable

/**
 * Whether the payment may be split into installments, and the plans it may be split into.
 */
@Serializable
data class Installments(
    val enabled: Boolean? = null,
    val availablePlans: List<InstallmentPlanDetails> = emptyList(),
) : java.io.Serializable

/**
 * One installment plan: [count] payments every [interval], of the [type] given.
 */
@Serializable
data class InstallmentPlanDetails(
    val type: InstallmentPlanType? = null,
    val count: Long? = null,
    val interval: InstallmentPlanInterval? = null,
) : java.io.Serializable

@Serializable
enum class InstallmentPlanType {
    FIXED_COUNT,
    BONUS,
    REVOLVING,
}

@Serializable
enum class InstallmentPlanInterval {
    MONTH,
}

/**
 * Which card network the payment was routed to first.
 */
@Serializable
data class CardPresentRouting(
    val computedPriority: RoutingPriority? = null,
) : java.io.Serializable

@Serializable
enum class RoutingPriority {
    DOMESTIC,
    INTERNATIONAL,
}

/**
 * Whether a PaymentIntent may be collected while the device is offline.
 */
@Serializable
enum class OfflineBehavior {
    PREFER_ONLINE,
    REQUIRE_ONLINE,
    FORCE_OFFLINE,
}

/**
 * Options of a payment keyed in by the merchant (mail order / telephone order).
 *
 * @property skipCvc the card's security code is not asked for.
 */
data class MotoConfiguration(
    val skipCvc: Boolean = false,
) : java.io.Serializable

/**
 * Whether the customer may cancel the payment on the reader.
 */
enum class CustomerCancellation {
    ENABLE_IF_AVAILABLE,
    DISABLE_IF_AVAILABLE,
}
