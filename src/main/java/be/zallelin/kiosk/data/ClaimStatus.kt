/*
 * Decodes a claim status reply, mapping snake_case keys onto properties.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent status reads as pending; the other absent fields stay null.
 */
@Serializable
data class ClaimStatus(
    val status: String = "pending",
    @SerialName("kiosk_id") val kioskId: String? = null,
    @SerialName("device_token") val deviceToken: String? = null,
    val config: KioskConfig? = null,
)
