package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod
import com.stripe.proto.model.sdk.CardEntryMethod
import com.stripe.proto.model.sdk.CardPaymentMethod
import com.stripe.proto.model.sdk.PaymentMethod

data class SimulatedMotoPayment(
    private val cardNumber: String,
    private val expMonth: String,
    private val expYear: String,
    private val cvc: String?,
) : Payment() {
    init {
        // The display name hides all but the last four digits; the expiry is month and year joined
        // with no separator, e.g. "12" and "2030" give "122030".
        sdkSource = PaymentMethod(
            card = CardPaymentMethod(
                display_name = "************${cardNumber.takeLast(4)}",
                exp_date = "$expMonth$expYear",
                entry_method = CardEntryMethod.KEYED,
            )
        )

        val builder = RequestedPaymentMethod.RequestedCard.Builder()
            .number(cardNumber)
            .exp_month(expMonth)
            .exp_year(expYear)
        // The CVC is set only when given, so a null leaves the field out of the request.
        if (cvc != null) {
            builder.cvc(cvc)
        }
        // The request source is typed "card" and carries the full number and expiry.
        restSource = RequestedPaymentMethod.Builder()
            .type("card")
            .card(builder.build())
            .build()
    }

    /**
     * @return the full card number for this SimulatedMotoPayment
     */
    fun getCardNumber(): String = cardNumber

    /**
     * @return the expiration month for this SimulatedMotoPayment
     */
    fun getExpMonth(): String = expMonth

    /**
     * @return the full expiration year number for this SimulatedMotoPayment
     */
    fun getExpYear(): String = expYear

    /**
     * @return the optional CVC or null for this SimulatedMotoPayment
     */
    fun getCvc(): String? = cvc

    override fun toString(): String =
        "SimulatedMotoPayment(cardNumber=$cardNumber, expMonth=$expMonth, expYear=$expYear, cvc=$cvc)"
}
