/*
 * Holds a serializable destination reference, keyed in JSON as place_id or favorite_id.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be missing when decoding.
 */
@Serializable
data class DestinationRef(
    @SerialName("place_id") val placeId: String? = null,
    @SerialName("favorite_id") val favoriteId: String? = null,
)
