/*
 * Builds the list of printer choices on the IO dispatcher by checking four sources in a fixed
 * order: two built-in printer services, then Bluetooth devices, then USB printers. Each hit is
 * appended to one list, so the result keeps that order. Built-in and USB entries carry no address,
 * while Bluetooth entries carry the device address.
 */
package be.zallelin.kiosk.print

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.helpers.d_2
import app.kiosk.util.listPrinters

/**
 * Lijst alles dat kandidaat is als printer: de Senraise- en Sunmi-service,
 * Bluetooth-apparaten en USB-printers. Een USB-apparaat zonder toestemming
 * verschijnt alsnog (met een hint).
 */
@SuppressLint("MissingPermission")
suspend fun PrinterManager.candidates(): List<DiscoveredPrinter> = withContext(Dispatchers.IO) {
    val result = mutableListOf<DiscoveredPrinter>()

    // Senraise ingebouwde printer via RecieptService
    if (runCatching { context.packageManager.getPackageInfo("recieptservice.com.recieptservice", 0) }.isSuccess) {
        result += DiscoveredPrinter(
            driver = "senraise",
            address = null,
            label = "Senraise ingebouwde printer",
        )
    }

    // Sunmi ingebouwde printer
    if (runCatching { context.packageManager.getPackageInfo("woyou.aidlservice.jiuiv5", 0) }.isSuccess) {
        result += DiscoveredPrinter(
            driver = "sunmi",
            address = null,
            label = "Sunmi ingebouwde printer",
        )
    }

    // Bluetooth: vanaf Android 12 alleen met BLUETOOTH_CONNECT.
    val bluetoothOk = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        deviceProbe.context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) ==
        PackageManager.PERMISSION_GRANTED
    // Below Android 12 (API 31) no runtime check is needed; from 12 on, Bluetooth is skipped
    // silently when the permission is missing.
    if (bluetoothOk) {
        // The device name read is wrapped in runCatching; a failure or a null name falls back to
        // "printer" in the label.
        d_2.m(context).forEach { device ->
            result += DiscoveredPrinter(
                driver = "escpos_bt",
                address = device.address,
                label = "Bluetooth ${runCatching { device.name }.getOrNull() ?: "printer"} (${device.address})",
            )
        }
    }

    // USB
    val usbManager = context.getSystemService(Context.USB_SERVICE) as? UsbManager
    // The safe cast gives null when no USB service is available, and then the USB section is
    // skipped.
    if (usbManager != null) {
        listPrinters(usbManager).forEach { device ->
            val granted = usbManager.hasPermission(device)
            result += DiscoveredPrinter(
                driver = "escpos_usb",
                address = null,
                label = "USB ${device.productName ?: "printer"}" + if (granted) "" else " (toestemming nodig)",
            )
        }
    }
    result
}
