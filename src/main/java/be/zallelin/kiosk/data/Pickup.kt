/*
 * Pickup data; label and address_text may be absent in JSON, decoding to null.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pickup(val label: Map<String, String>? = null, @SerialName("address_text") val addressText: String? = null)
