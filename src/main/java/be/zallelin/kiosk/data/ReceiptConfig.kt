/*
 * Receipt settings: header and footer text lines, whether the price and tracking QR show, and a
 * copy count, with snake_case JSON keys mapped through SerialName.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptConfig(
    @SerialName("header_lines") val headerLines: List<String> = emptyList(),
    @SerialName("footer_lines") val footerLines: List<String> = emptyList(),
    @SerialName("show_price") val showPrice: Boolean = true,
    @SerialName("show_tracking_qr") val showTrackingQr: Boolean = false,
    val copies: Int = 1,
)
