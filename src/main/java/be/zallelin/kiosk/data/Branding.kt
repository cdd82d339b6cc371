/*
 * Holds branding settings read from snake_case JSON keys, and every field has a default, so a
 * partial or empty object still decodes.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A missing appName falls back to "Taxi", while logo, colours and welcome texts stay null; each
 * welcome map holds at most one text per string key.
 */
@Serializable
data class Branding(
    @SerialName("app_name") val appName: String = "Taxi",
    @SerialName("logo_url") val logoUrl: String? = null,
    @SerialName("primary_color") val primaryColor: String? = null,
    @SerialName("primary_hover_color") val primaryHoverColor: String? = null,
    @SerialName("primary_light_color") val primaryLightColor: String? = null,
    @SerialName("accent_color") val accentColor: String? = null,
    @SerialName("welcome_title") val welcomeTitle: Map<String, String>? = null,
    @SerialName("welcome_subtitle") val welcomeSubtitle: Map<String, String>? = null,
)
