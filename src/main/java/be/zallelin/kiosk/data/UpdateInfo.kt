/*
 * Serializable update description read from snake_case keys; version code, url and sha256 are
 * required, while name and mandatory have defaults.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfo(
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String = "",
    val url: String,
    val sha256: String,
    val mandatory: Boolean = false,
)
