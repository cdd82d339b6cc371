package be.zallelin.kiosk.print

/** Printer state as probed by [PrinterManager]; [wire] is the heartbeat form. */
enum class PrinterStatus {
    UNKNOWN,
    OK,
    NO_PAPER,
    OFFLINE;

    val wire: String get() = name.lowercase()
}
