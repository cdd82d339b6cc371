/*
 * Serializable description of the device, app build and screen, with snake_case JSON keys for
 * multi-word fields.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only serial has a default, so decoding fails if any other key is missing.
 */
@Serializable
data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    @SerialName("android_version") val androidVersion: String,
    @SerialName("sdk_int") val sdkInt: Int,
    val serial: String? = null,
    @SerialName("app_version") val appVersion: String,
    @SerialName("app_version_code") val appVersionCode: Int,
    val screen: ScreenInfo
)
