package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A home-screen layout the setup can pick. */
@Serializable
data class LayoutTemplate(
    val id: String,
    val name: String = "",
    @SerialName("primary_color") val primaryColor: String? = null,
    @SerialName("accent_color") val accentColor: String? = null,
    @SerialName("is_default") val isDefault: Boolean = false,
)
