package be.zallelin.kiosk.print

import android.content.Context
import android.content.Intent
import java.io.IOException

/**
 * The printer built into Sunmi terminals, behind the woyou print service. The service's own
 * interface is not part of this app, so raw ESC/POS cannot be handed to it and [write] fails.
 */
class SunmiDriver(private val context: Context) : Printer("sunmi", "Sunmi (ingebouwd)") {
    /** Whether the print service answers its bind action on this device. */
    val isAvailable: Boolean
        get() = runCatching {
            context.packageManager.resolveService(
                Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"), 0,
            ) != null
        }.getOrDefault(false)

    override fun write(bytes: ByteArray) {
        throw IOException("Sunmi print service interface not bundled")
    }
}
