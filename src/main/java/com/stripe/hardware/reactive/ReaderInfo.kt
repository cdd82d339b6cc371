package com.stripe.hardware.reactive

/**
 * What the reader reports about itself: identity, versions, key profiles and keysets, battery and
 * power. [rawReaderData] holds the reported values by name, as the reader sent them.
 */
data class ReaderInfo(
    val serial: String? = null,
    val batteryLevel: Float? = null,
    val configVersion: String? = null,
    val deviceSettingVersion: String? = null,
    val firmwareVersion: String? = null,
    val hardwareVersion: String? = null,
    val pinKeyProfileId: String? = null,
    val macKeyProfileId: String? = null,
    val trackKeyProfileId: String? = null,
    val emvKeyProfileId: String? = null,
    val pinKeysetId: String? = null,
    val macKeysetId: String? = null,
    val trackKeysetId: String? = null,
    val emvKeysetId: String? = null,
    val isDebug: Boolean? = null,
    val rawReaderData: Map<String, String>? = null,
    val isCharging: Boolean? = null,
    val isDevKit: Boolean? = null,
    val firmwareId: String? = null,
    val coinCellBatteryVoltage: Float? = null,
    val isUsbConnected: Boolean? = null,
)
