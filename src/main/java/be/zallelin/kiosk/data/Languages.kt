/*
 * Holds serializable language settings, defaulting both the enabled list and default to "nl".
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class Languages(
    val enabled: List<String> = listOf("nl"),
    val default: String = "nl"
)
