/*
 * Holds a status report of app and config versions, battery, network, lock and owner flags,
 * printer and tap reports, acknowledged command ids and the last error, mapped to snake_case keys
 * by kotlinx.serialization.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the three version fields must be supplied; the rest default to null, "none", false, an
 * empty list, PrinterReport("none", "none") or a default TapReport.
 */
@Serializable
data class HeartbeatRequest(
    @SerialName("app_version") val appVersion: String,
    @SerialName("app_version_code") val appVersionCode: Int,
    @SerialName("config_version") val configVersion: Int,
    @SerialName("battery_pct") val batteryPct: Int? = null,
    @SerialName("charging") val charging: Boolean? = null,
    @SerialName("network") val network: String = "none",
    @SerialName("kiosk_locked") val kioskLocked: Boolean = false,
    @SerialName("device_owner") val deviceOwner: Boolean = false,
    @SerialName("printer") val printer: PrinterReport = PrinterReport("none", "none"),
    @SerialName("tap") val tap: TapReport = TapReport(),
    @SerialName("acked_command_ids") val ackedCommandIds: List<String> = emptyList(),
    @SerialName("last_error") val lastError: String? = null,
)
