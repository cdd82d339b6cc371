/*
 * Destination settings read with kotlinx.serialization; absent keys default to not required, free
 * search on and no favorites.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Destinations(
    val required: Boolean = false,
    @SerialName("free_search") val freeSearch: Boolean = true,
    val favorites: List<Favorite> = emptyList()
)
