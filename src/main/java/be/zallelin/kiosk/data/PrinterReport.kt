/*
 * Serializable driver-and-status pair; neither field has a default, so decoding needs both.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class PrinterReport(val driver: String, val status: String)
