/*
 * Quote request fields for kotlinx serialization; the defaults let decoding accept JSON with
 * absent keys.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuoteRequest(
    val destination: DestinationRef? = null,
    @SerialName("when") val whenAt: String? = null,
    val passengers: Int = 1,
    val luggage: Int = 0,
    @SerialName("vehicle_option_ids") val vehicleOptionIds: List<String> = emptyList(),
)
