package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A suggested alternative time; only `when` is read.
 */
@Serializable
data class AlternativeTime(
    @SerialName("when") val whenAt: String? = null,
)
