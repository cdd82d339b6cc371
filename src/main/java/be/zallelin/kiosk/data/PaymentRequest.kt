/*
 * Payment request body; serialization writes quoteId and idempotencyKey as quote_id and
 * idempotency_key keys.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentRequest(
    @SerialName("quote_id") val quoteId: String,
    val channel: String,
    @SerialName("idempotency_key") val idempotencyKey: String,
    val lang: String
)
