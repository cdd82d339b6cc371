package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts payloads that omit any key. The generated
 * equals and copy still use the real expiry values that toString hides.
 */
@Serializable
data class GiftCardDetails(
    /**
     * The last 4 digits of the gift card PAN.
     */
    val last4: String? = null,
    /**
     * The BIN for this gift card.
     */
    val bin: String? = null,
    /**
     * The gift card expiration month.
     */
    val expMonth: Int? = null,
    /**
     * The gift card expiration year.
     */
    val expYear: Int? = null,
    /**
     * The gift card brand.
     */
    val brand: GiftCardBrand? = null,
    /**
     * The gift card transaction ID.
     */
    val transactionId: String? = null,
    /**
     * The gift card balance.
     */
    val balance: Balance? = null
) : java.io.Serializable {

    // The expiration fields are masked in the string form.
    override fun toString(): String =
        "GiftCardDetails(last4=$last4, bin=$bin, expMonth=\u2588\u2588, expYear=\u2588\u2588, brand=$brand, " +
            "transactionId=$transactionId, balance=$balance)"

    /**
     * Must remain java.io.Serializable because the outer class holds it as a field. Otherwise Java
     * serialization of a GiftCardDetails with a non-null balance fails.
     */
    @Serializable
    data class Balance(
        /**
         * The currency code.
         */
        val currency: String? = null,
        /**
         * The amount of money.
         */
        val amount: Long? = null,
        /**
         * The time the balance was retrieved.
         */
        val asOf: Long? = null,
    ) : java.io.Serializable
}
