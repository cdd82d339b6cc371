package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Feature flags that toggle kiosk capabilities.
 */
@Serializable
data class Features(
    @SerialName("book_now") val bookNow: Boolean = true,
    val prebook: Boolean = false,
    @SerialName("show_price") val showPrice: Boolean = true,
    val track: Boolean = false,
    val cancel: Boolean = false,
    @SerialName("prebook_min_minutes") val prebookMinMinutes: Int = 30,
    @SerialName("prebook_max_days") val prebookMaxDays: Int = 30
)
