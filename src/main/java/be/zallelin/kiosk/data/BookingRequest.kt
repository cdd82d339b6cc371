/*
 * Describes a booking order as a serializable payload whose Kotlin property names map to
 * snake_case JSON keys through SerialName.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only paymentId and accountPin have null defaults; every other field must be supplied when
 * constructing or decoding a request.
 */
@Serializable
data class BookingRequest(
    @SerialName("quote_id") val quoteId: String,
    val passenger: Passenger,
    @SerialName("payment_method") val paymentMethod: String,
    @SerialName("payment_id") val paymentId: String? = null,
    @SerialName("account_pin") val accountPin: String? = null,
    @SerialName("idempotency_key") val idempotencyKey: String,
    val lang: String,
)
