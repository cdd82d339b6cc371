/*
 * Holds a kiosk home-screen layout decoded with kotlinx.serialization, where @SerialName maps
 * snake_case JSON keys to properties and a nested LayoutBackground describes the backdrop.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty JSON object decodes to homeStyle "tiles", no display
 * lines, null strings, activeRidesNeedCode true and every other flag false.
 */
@Serializable
data class Layout(
    @SerialName("template_id") val templateId: String? = null,
    @SerialName("template_name") val templateName: String? = null,
    @SerialName("home_style") val homeStyle: String = "tiles",
    val background: LayoutBackground = LayoutBackground(),
    @SerialName("big_logo_url") val bigLogoUrl: String? = null,
    @SerialName("display_lines") val displayLines: List<Map<String, String>> = emptyList(),
    @SerialName("book_button_text") val bookButtonText: Map<String, String>? = null,
    @SerialName("show_clock") val showClock: Boolean = false,
    @SerialName("show_availability") val showAvailability: Boolean = false,
    @SerialName("show_active_rides") val showActiveRides: Boolean = false,
    @SerialName("active_rides_need_code") val activeRidesNeedCode: Boolean = true,
    /** On an emphasized home the display lines take the place of the watermark line. */
    @SerialName("lines_replace_watermark") val linesReplaceWatermark: Boolean = false,
)
