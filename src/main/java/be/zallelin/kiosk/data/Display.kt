package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the customer screens show besides the booking itself. */
@Serializable
data class Display(
    /** Shows the expected pickup time above the payment choice. */
    @SerialName("show_eta") val showEta: Boolean = true,
)
