/*
 * Holds one payment record that kotlinx.serialization reads and writes, with snake_case keys
 * mapped to properties through SerialName. withStatus builds a new Payment that keeps every other
 * field and replaces only status, just as copy(status = ...) would.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required. Any missing key takes its default, so decoding just an id gives status
 * "pending" and 0 cents in EUR.
 */
@Serializable
data class Payment(
    val id: String,
    val provider: String = "",
    val channel: String = "",
    val status: String = "pending",
    @SerialName("amount_cents") val amountCents: Int = 0,
    val currency: String = "EUR",
    @SerialName("checkout_url") val checkoutUrl: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    val tap: TapData? = null,
    @SerialName("failure_reason") val failureReason: String? = null,
) {
    /** Returns a copy with the given status. */
    fun withStatus(status: String): Payment = Payment(
        id = id, provider = provider, channel = channel, status = status,
        amountCents = amountCents, currency = currency, checkoutUrl = checkoutUrl,
        expiresAt = expiresAt, tap = tap, failureReason = failureReason
    )
}
