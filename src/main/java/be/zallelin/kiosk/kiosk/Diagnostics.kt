/*
 * Holds one immutable snapshot of kiosk, device, payment and printer state; as a data class, two
 * snapshots compare equal field by field and copy() derives an altered one.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.pay.TapRequirement
import be.zallelin.kiosk.print.PrinterStatus

/**
 * The nullable fields, such as battery, network, minutes left unlocked and app version, can be
 * null, so readers must handle a missing value rather than assume zero.
 */
data class Diagnostics(
    val kioskName: String,
    val serverUrl: String,
    val demo: Boolean,
    val online: Boolean,
    val disabled: Boolean,
    val configVersion: Int,
    val deviceOwner: Boolean,
    val locked: Boolean,
    val unlockedMinutesLeft: Int?,
    val unlockMinutes: Int,
    val productionMode: Boolean,
    val network: String?,
    val batteryPct: Int?,
    val nfcPresent: Boolean,
    val nfcEnabled: Boolean,
    val gms: Boolean,
    val developerOptions: Boolean,
    val adb: Boolean,
    val tapProvider: String?,
    val tapReady: Boolean,
    val tapRequirements: List<TapRequirement>,
    val printerLabel: String,
    val printerStatus: PrinterStatus,
    val printerSetting: String,
    val printerFromConfig: Boolean,
    val appVersion: String?,
    val device: String,
    val setupPending: Boolean,
    /** No session to fetch a config from (not paired), so the config cannot be reloaded. */
    val configLocked: Boolean,
)
