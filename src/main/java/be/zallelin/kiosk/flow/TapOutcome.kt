/*
 * Tap result with a status string, an optional payment id and signature, and raw JSON that
 * defaults to an empty object.
 */
package be.zallelin.kiosk.flow

import kotlinx.serialization.json.JsonObject

data class TapOutcome(
    val status: String,
    val providerPaymentId: String? = null,
    val signature: String? = null,
    val raw: JsonObject = JsonObject(emptyMap()),
)
