/*
 * Decodes one address match; place_id and text are required, and secondary defaults to null.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressResult(
    @SerialName("place_id") val placeId: String,
    val text: String,
    val secondary: String? = null,
)
