/*
 * Holds account settings decoded from JSON; a missing pin_required key decodes as false.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountConfig(
    val label: Map<String, String>? = null,
    @SerialName("pin_required") val pinRequired: Boolean = false,
)
