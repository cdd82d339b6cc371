package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ErrorCode
import java.time.ZonedDateTime

/** Observable state of the claim flow. */
data class ClaimUi(
    val supported: Boolean = true,
    val loading: Boolean = false,
    val code: String = "",           // current pairing code
    val url: String = "",            // server URL
    val validUntil: ZonedDateTime? = null,
    val error: ErrorCode? = null,
)
