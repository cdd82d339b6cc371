/*
 * Serializable confirmation settings with snake_case serial names; every field has a default, so a
 * key missing from the input takes its default, such as 30 return seconds.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Confirmation(
    @SerialName("print_receipt") val printReceipt: Boolean = false,
    @SerialName("show_tracking_qr") val showTrackingQr: Boolean = false,
    val receipt: ReceiptConfig = ReceiptConfig(),
    @SerialName("return_home_seconds") val returnHomeSeconds: Int = 30,
)
