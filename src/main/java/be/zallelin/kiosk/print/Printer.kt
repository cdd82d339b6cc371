package be.zallelin.kiosk.print

import java.io.IOException

/**
 * A resolved printer driver: [name] is its driver id ("escpos_tcp", ...), [label] what the admin
 * screens show, [status] the last probed state.
 */
abstract class Printer(val name: String, val label: String) {
    @Volatile
    var status: PrinterStatus = PrinterStatus.UNKNOWN

    /** Sends raw ESC/POS bytes to the printer. */
    @Throws(IOException::class)
    abstract fun write(bytes: ByteArray)
}

/** No printer: nothing matched the configured driver. */
object DisconnectedPrinter : Printer("none", "Geen printer") {
    init {
        status = PrinterStatus.NONE
    }

    override fun write(bytes: ByteArray) {
        throw IOException("no printer")
    }
}
