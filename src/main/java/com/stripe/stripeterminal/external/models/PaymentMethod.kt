/*
 * Models a payment method as an id, a few common fields and one optional details object per method
 * type, each read and written under a short serialized name. The class works with both kotlinx
 * serialization and java.io.Serializable, so every nested details type must support both. Fields
 * missing from input take their defaults on decode. Both this class and the nested CardPresent
 * replace the generated toString so that logged output hides sensitive values. equals and hashCode
 * still compare every field.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a payment method
 */
@Serializable
data class PaymentMethod internal constructor(
    val id: String,
    @SerialName("card")
    val cardDetails: CardDetails? = null,
    @SerialName("cardPresent")
    val cardPresentDetails: CardPresent? = null,
    val created: Long = 0,
    val customer: String? = null,
    val livemode: Boolean = false,
    val metadata: Map<String, String>? = HashMap(),
    val type: PaymentMethodType? = null,
    @SerialName("interacPresent")
    val interacPresentDetails: CardPresent? = null,
    @SerialName("wechatPay")
    val wechatPayDetails: WechatPayDetails? = null,
    @SerialName("affirm")
    val affirmDetails: AffirmDetails? = null,
    @SerialName("demoPay")
    internal val demoPayDetails: DemoPayDetails? = null,
    @SerialName("klarna")
    val klarnaDetails: KlarnaDetails? = null,
    @SerialName("paynow")
    val paynowDetails: PaynowDetails? = null,
    @SerialName("paypay")
    val paypayDetails: PaypayDetails? = null,
    @SerialName("giftCard")
    val giftCardDetails: GiftCardDetails? = null,
    @SerialName("swish")
    val swishDetails: SwishDetails? = null
) : java.io.Serializable {
    /**
     * Holds card-present data and is used for both cardPresentDetails and interacPresentDetails.
     * Every field defaults to null except preferredLocales, which defaults to an empty list and so
     * is never null after construction or decoding.
     */
    @Serializable
    data class CardPresent internal constructor(
        val brand: String? = null,
        val brandProduct: String? = null,
        val cardholderName: String? = null,
        val country: String? = null,
        val description: String? = null,
        val expMonth: Int? = null,
        val expYear: Int? = null,
        val funding: String? = null,
        val iin: String? = null,
        val issuer: String? = null,
        val last4: String? = null,
        val networks: CardNetworks? = null,
        val preferredLocales: List<String> = emptyList(),
        val readMethod: String? = null,
        val wallet: Wallet? = null,
        val paymentAccountReference: String? = null
    ) : java.io.Serializable {

        // Sensitive fields are masked
        override fun toString(): String {
            // cardholderName, expMonth, expYear and paymentAccountReference always print as a
            // fixed placeholder, whether they hold a value or null. Other fields print as they
            // are, with null shown as "null". networks and wallet print through their own
            // toString. This list is written by hand, so a field added to the constructor appears
            // here only if it is added explicitly.
            return "CardPresent(" +
                "brand=$brand, " +
                "brandProduct=$brandProduct, " +
                "cardholderName=\u2588\u2588, " +
                "country=$country, " +
                "description=$description, " +
                "expMonth=\u2588\u2588, " +
                "expYear=\u2588\u2588, " +
                "funding=$funding, " +
                "iin=$iin, " +
                "issuer=$issuer, " +
                "last4=$last4, " +
                "networks=$networks, " +
                "preferredLocales=$preferredLocales, " +
                "readMethod=$readMethod, " +
                "wallet=$wallet, " +
                "paymentAccountReference=\u2588\u2588" +
                ")"
        }
    }

    // Metadata is masked
    override fun toString(): String {
        // Only metadata is masked here. Nested details print through their own toString, so card
        // and Interac present data reach the output already masked by CardPresent.toString. Fields
        // added later must be listed here by hand.
        return "PaymentMethod(" +
            "id=$id, " +
            "cardDetails=$cardDetails, " +
            "cardPresentDetails=$cardPresentDetails, " +
            "created=$created, " +
            "customer=$customer, " +
            "livemode=$livemode, " +
            "metadata=\u2588\u2588, " +
            "type=$type, " +
            "interacPresentDetails=$interacPresentDetails, " +
            "wechatPayDetails=$wechatPayDetails, " +
            "affirmDetails=$affirmDetails, " +
            "demoPayDetails=$demoPayDetails, " +
            "klarnaDetails=$klarnaDetails, " +
            "paynowDetails=$paynowDetails, " +
            "paypayDetails=$paypayDetails, " +
            "giftCardDetails=$giftCardDetails, " +
            "swishDetails=$swishDetails" +
            ")"
    }
}
