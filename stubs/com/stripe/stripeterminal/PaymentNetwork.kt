// Stand-in for the two things behind the tap-to-pay reader that can't be had here: the customer's
// NFC card and Stripe's payment API. It keeps the connection tokens and PaymentIntents it issued
// (a reader activates only with a token it issued, once) and decides each outcome from the intent's
// amount in cents: ...01, or more than the card's limit of 10000, is declined by the issuer, ...02
// is a tap the customer cancels, any other amount is approved.
package com.stripe.stripeterminal

import com.stripe.proto.model.sdk.CardPaymentMethod
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.terminal.activate.ActivationAuthToken
import com.stripe.terminal.api.ActivateReaderResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object PaymentNetwork : ApiClient {
    private val intents = ConcurrentHashMap<String, PaymentIntent>()
    private val connectionTokens = ConcurrentHashMap.newKeySet<String>()

    /** Issues a connection token for a reader, as the API does for a merchant backend. */
    fun createConnectionToken(): String =
        ("pst_test_" + UUID.randomUUID().toString().replace("-", "")).also(connectionTokens::add)

    /** Activates a reader with [auth]: a connection token this API issued and nobody used yet. */
    fun activateReader(auth: ActivationAuthToken): ActivateReaderResponse {
        if (auth !is ActivationAuthToken.ConnectionToken || !connectionTokens.remove(auth.value)) {
            throw TerminalException(TerminalErrorCode.STRIPE_API_ERROR, "No such connection token")
        }
        return ActivateReaderResponse()
    }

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
        if (customerCancels(amount)) {
            throw TerminalException(TerminalErrorCode.CANCELED, "User canceled the transaction.")
        }
        return PaymentMethodData(paymentMethod = PaymentMethod(card = CardPaymentMethod()))
    }

    /** The issuer authorises [intent]: succeeded, or declined with the intent back to needing a payment method. */
    fun confirmPaymentIntent(intent: PaymentIntent): PaymentIntent {
        if (issuerDeclines(intent.amount)) {
            val declined = store(intent.copy(status = PaymentIntentStatus.REQUIRES_PAYMENT_METHOD, paymentMethodData = null))
            throw TerminalException(
                TerminalErrorCode.DECLINED_BY_STRIPE_API,
                "Your card was declined.",
                paymentIntent = declined,
            )
        }
        return store(intent.copy(status = PaymentIntentStatus.SUCCEEDED))
    }

    /** The customer cancels a tap for [amount] cents. */
    fun customerCancels(amount: Long) = amount % 100 == 2L

    /** The card's issuer declines [amount] cents. */
    fun issuerDeclines(amount: Long) = amount % 100 == 1L || amount > CARD_LIMIT

    /** The card's limit in cents. */
    private const val CARD_LIMIT = 10_000L

    private fun store(intent: PaymentIntent): PaymentIntent {
        intent.clientSecret?.let { intents[it] = intent }
        return intent
    }
}
