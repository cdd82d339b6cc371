/*
 * Holds optional printer settings read through kotlinx.serialization; absent keys fall back to the
 * defaults, and three fields use snake_case serial names.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrinterOverride(
    val driver: String? = null,
    val address: String? = null,
    @SerialName("code_page") val codePage: String = "WPC1252",
    @SerialName("qr_as_image") val qrAsImage: Boolean = false,
    @SerialName("print_logo") val printLogo: Boolean = false,
)
