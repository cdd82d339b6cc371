/*
 * Serializable request carrying a required status; the payment id and signature default to null,
 * and raw defaults to an empty JSON object.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class TapResultRequest(
    val status: String,
    @SerialName("provider_payment_id") val providerPaymentId: String? = null,
    val signature: String? = null,
    val raw: JsonObject = JsonObject(emptyMap()),
)
