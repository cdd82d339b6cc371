// Stand-in for Mollie's side of a tap payment, which can't be had here: its API, which issues a
// partner's backend a tap payment for an amount as a payload and its signature, and its POS app
// (com.mollie.pos), which the kiosk starts with them for a result. The app refuses a payload
// whose signature isn't the API's, reads the customer's card for the payload's amount as the card
// stand-in decides (PaymentNetwork: the customer cancels, or the issuer declines or approves) and
// answers as the app does: RESULT_CANCELED, or RESULT_OK with status "paid" or "failed".
package com.mollie.pos

import android.app.Activity
import android.content.Intent
import com.stripe.stripeterminal.PaymentNetwork
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

object MolliePos {
    const val PACKAGE = "com.mollie.pos"

    private val key = ByteArray(32).also(SecureRandom()::nextBytes)

    private fun sign(payload: String): String =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
            .doFinal(payload.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Issues a tap payment of [amountCents] of [currency] for the partner's [reference]: its payload and signature. */
    fun createTapPayment(amountCents: Int, currency: String, reference: String): Pair<String, String> {
        val payload = buildJsonObject {
            put("amount_cents", amountCents)
            put("currency", currency)
            put("reference", reference)
        }.toString()
        return payload to sign(payload)
    }

    /** The app's answer to the [intent] it was started with: its result code and data. */
    fun answer(intent: Intent): Pair<Int, Intent?> {
        val payload = intent.getStringExtra("payload")
        if (payload == null || intent.getStringExtra("signature") != sign(payload)) {
            return Activity.RESULT_OK to Intent().putExtra("status", "failed").putExtra("failureReason", "invalid_signature")
        }
        val payment = Json.parseToJsonElement(payload).jsonObject
        val amount = payment.getValue("amount_cents").jsonPrimitive.long
        val result = Intent().putExtra("referenceId", payment["reference"]?.jsonPrimitive?.content)
        return when {
            PaymentNetwork.customerCancels(amount) -> Activity.RESULT_CANCELED to null
            PaymentNetwork.issuerDeclines(amount) ->
                Activity.RESULT_OK to result.putExtra("status", "failed").putExtra("failureReason", "card_declined")
            else -> Activity.RESULT_OK to
                result.putExtra("status", "paid").putExtra("paymentId", "tr_" + UUID.randomUUID().toString().take(10))
        }
    }
}
