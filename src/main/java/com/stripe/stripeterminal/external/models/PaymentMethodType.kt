package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kinds of payment method.
 *
 * @property typeName the name the Stripe API uses for it.
 * @property isNonCardPaymentMethod whether it is paid some other way than with a card.
 */
@Serializable
enum class PaymentMethodType(val typeName: String, val isNonCardPaymentMethod: Boolean) {
    @SerialName("card") CARD("card", false),
    @SerialName("card_present") CARD_PRESENT("card_present", false),
    @SerialName("interac_present") INTERAC_PRESENT("interac_present", false),
    @SerialName("wechat_pay") WECHAT_PAY("wechat_pay", true),
    @SerialName("affirm") AFFIRM("affirm", true),
    @SerialName("klarna") KLARNA("klarna", true),
    @SerialName("paynow") PAYNOW("paynow", true),
    @SerialName("paypay") PAYPAY("paypay", true),
    @SerialName("swish") SWISH("swish", true),
    @SerialName("gift_card") GIFT_CARD("gift_card", false),
    ;

    companion object {
        /**
         * The type with the given API name; throws IllegalArgumentException for an unknown name.
         */
        fun fromTypeName(typeName: String): PaymentMethodType =
            entries.firstOrNull { it.typeName == typeName }
                ?: throw IllegalArgumentException("Unknown payment method type: $typeName")
    }
}
