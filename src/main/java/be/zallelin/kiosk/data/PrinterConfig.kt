/*
 * Printer settings; absent keys default to driver "auto", null address, 58 mm paper.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrinterConfig(val driver: String = "auto", val address: String? = null, @SerialName("paper_width_mm") val paperWidthMm: Int = 58)
