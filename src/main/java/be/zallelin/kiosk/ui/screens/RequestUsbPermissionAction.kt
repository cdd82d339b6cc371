package be.zallelin.kiosk.ui.screens

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.AdminNotice
import kotlinx.coroutines.flow.update
import app.kiosk.util.listPrinters

/**
 * Asks for USB permission on the first attached printer if it is not yet
 * approved. The notice only reflects whether a printer is attached right
 * now, so an already approved printer still reports the request.
 */
class RequestUsbPermissionAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() {
        val context = controller.printer.context
        val usb = context.getSystemService(Context.USB_SERVICE) as? UsbManager
        // Only the first matching device is considered; this is null when the service or a device
        // is missing.
        val onHand = usb?.let { listPrinters(it) }?.firstOrNull()

        // A request is made only when a printer is attached and not yet approved.
        if (onHand != null && usb != null && !usb.hasPermission(onHand)) {
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                // Android 12 (S) and later require an explicit mutability flag; the system adds
                // the permission result to this intent.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    0
                }
            // setPackage limits delivery of the broadcast to this app.
            val pi = PendingIntent.getBroadcast(
                context,
                0,
                Intent("be.zallelin.kiosk.action.USB_PERMISSION").setPackage(context.packageName),
                flags,
            )
            // A failed request is ignored, so the notice below is still updated.
            runCatching { usb.requestPermission(onHand, pi) }
        }
        controller.stateFlow.update {
            it.copy(
                notice = if (onHand != null) AdminNotice.USB_REQUESTED else AdminNotice.NO_USB_PRINTER,
            )
        }
    }
}
