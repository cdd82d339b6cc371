/*
 * Describes the layout's background, decoded from JSON with snake_case keys mapped through
 * @SerialName.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When keys are absent, type defaults to "color", overlayOpacity to 0.6, and both URLs to null.
 */
@Serializable
data class LayoutBackground(
    val type: String = "color",
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("overlay_opacity") val overlayOpacity: Double = 0.6,
)
