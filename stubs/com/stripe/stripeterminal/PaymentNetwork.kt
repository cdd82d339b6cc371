// Stand-in for the two things behind the tap-to-pay reader that can't be had here: the customer's
// NFC card and Stripe's payment API. It keeps the PaymentIntents it issued and decides each outcome
// from the intent's amount in cents: ...01 is declined by the issuer, ...02 is a tap the customer
// cancels, any other amount is approved.
package com.stripe.stripeterminal

import com.stripe.proto.model.sdk.CardPaymentMethod
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object PaymentNetwork : ApiClient {
    private val intents = ConcurrentHashMap<String, PaymentIntent>()

    /**
     * Issues a PaymentIntent for [amount] cents of [currency] and returns its client secret, as a
     * merchant backend does before the kiosk collects the payment.
     */
    fun createPaymentIntent(amount: Long, currency: String): String {
        val id = "pi_" + UUID.randomUUID().toString().replace("-", "").take(24)
        val clientSecret = id + "_secret_" + UUID.randomUUID().toString().replace("-", "").take(24)
        intents[clientSecret] = PaymentIntent(
            id = id,
            amount = amount,
            currency = currency.lowercase(),
            status = PaymentIntentStatus.REQUIRES_PAYMENT_METHOD,
            clientSecret = clientSecret,
        )
        return clientSecret
    }

    /** The intent issued under [clientSecret]; unknown secrets fail as the API's 404 does. */
    override fun retrievePaymentIntent(clientSecret: String): PaymentIntent =
        intents[clientSecret] ?: throw TerminalException(
            TerminalErrorCode.STRIPE_API_ERROR,
            "No such payment_intent for the given client secret",
        )

    /**
     * The customer taps a card to pay [amount] cents: the card's payment method, or the tap is
     * cancelled.
     */
    fun readCard(amount: Long): PaymentMethodData {
        if (amount % 100 == 2L) {
            throw TerminalException(TerminalErrorCode.CANCELED, "User canceled the transaction.")
        }
        return PaymentMethodData(paymentMethod = PaymentMethod(card = CardPaymentMethod()))
    }

    /** The issuer authorises [intent]: succeeded, or declined with the intent back to needing a payment method. */
    fun confirmPaymentIntent(intent: PaymentIntent): PaymentIntent {
        if (intent.amount % 100 == 1L) {
            val declined = store(intent.copy(status = PaymentIntentStatus.REQUIRES_PAYMENT_METHOD, paymentMethodData = null))
            throw TerminalException(
                TerminalErrorCode.DECLINED_BY_STRIPE_API,
                "Your card was declined.",
                paymentIntent = declined,
            )
        }
        return store(intent.copy(status = PaymentIntentStatus.SUCCEEDED))
    }

    private fun store(intent: PaymentIntent): PaymentIntent {
        intent.clientSecret?.let { intents[it] = intent }
        return intent
    }
}
