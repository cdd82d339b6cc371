/*
 * Writes ESC/POS bytes to a USB printer. It finds the printer endpoint, checks the permission, and
 * opens and claims the interface. It then sends the bytes in bulk transfers and always releases
 * and closes the connection.
 */
package be.zallelin.kiosk.print

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import app.kiosk.util.findPrinterEndpoint
import java.io.IOException

/** ESC/POS over the bulk OUT endpoint of a USB printer-class interface. */
class UsbDriver(val manager: UsbManager, val device: UsbDevice) :
    Printer("escpos_usb", "USB ${device.productName ?: "printer"}") {

    override fun write(bytes: ByteArray) {
        val (usbInterface, endpoint) = findPrinterEndpoint(device) ?: throw IOException("no printer endpoint")
        if (!manager.hasPermission(device)) throw IOException("no USB permission")
        val connection = manager.openDevice(device) ?: throw IOException("cannot open USB device")
        try {
            if (!connection.claimInterface(usbInterface, true)) throw IOException("cannot claim interface")
            var offset = 0
            // bulkTransfer may send fewer bytes than asked, so offset moves by the count actually
            // sent; e.g. 40000 bytes go as 16384, 16384 and 7232.
            while (offset < bytes.size) {
                val count = minOf(CHUNK, bytes.size - offset)
                val sent = connection.bulkTransfer(endpoint, bytes, offset, count, 5000)
                if (sent <= 0) throw IOException("USB write failed")
                offset += sent
            }
        } finally {
            // A failed release is ignored so that close still runs.
            runCatching { connection.releaseInterface(usbInterface) }
            connection.close()
        }
    }

    private companion object {
        const val CHUNK = 16 * 1024
    }
}
