package be.zallelin.kiosk.print

/** Printer state as probed by [PrinterManager], [NONE] when no printer was found; [wire] is the heartbeat form. */
enum class PrinterStatus {
    UNKNOWN,
    OK,
    NO_PAPER,
    OFFLINE,
    NONE;

    val wire: String get() = name.lowercase()
}
