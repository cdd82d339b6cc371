package be.zallelin.kiosk.print

import android.content.Context
import android.content.Intent
import java.io.IOException

/**
 * The printer built into Senraise terminals, behind its print service app. The service's own
 * interface is not part of this app, so raw ESC/POS cannot be handed to it and [write] fails.
 */
class RecieptServiceDriver(private val context: Context) : Printer("senraise", "Senraise (ingebouwd)") {
    /** Whether the print service answers its bind action on this device. */
    val isAvailable: Boolean
        get() = runCatching {
            context.packageManager.resolveService(
                Intent("recieptservice.com.recieptservice.PrinterService").setPackage("recieptservice.com.recieptservice"), 0,
            ) != null
        }.getOrDefault(false)

    override fun write(bytes: ByteArray) {
        throw IOException("Senraise print service interface not bundled")
    }
}
