package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.print.PrinterStatus

/** The device checks shown while the kiosk waits to be paired. */
data class SetupChecks(
    val network: String,
    val nfcPresent: Boolean,
    val nfcEnabled: Boolean,
    val printerName: String,
    val printerStatus: PrinterStatus,
    val deviceOwner: Boolean,
)
