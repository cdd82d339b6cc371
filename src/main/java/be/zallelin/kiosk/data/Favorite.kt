/*
 * Serializable favorite entry: decoding requires id; label, subtitle and icon may be absent or
 * null.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class Favorite(
    val id: String,
    val label: Map<String, String>? = null,
    val subtitle: Map<String, String>? = null,
    val icon: String? = null,
)
