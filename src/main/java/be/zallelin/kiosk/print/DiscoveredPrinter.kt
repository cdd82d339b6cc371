package be.zallelin.kiosk.print

/** A printer the admin can pick: its driver id, address (Bluetooth MAC) and label. */
data class DiscoveredPrinter(
    val driver: String,
    val address: String?,
    val label: String,
)
