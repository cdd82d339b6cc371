package com.stripe.stripeterminal.internal.common.usb

import android.hardware.usb.UsbDevice
import com.stripe.hardware.usb.UsbDevicesProvider

/**
 * An implementation of [UsbDevicesProvider] that only returns USB devices that we support
 */
internal class SupportedUsbDevicesProvider(
    private val usbDevicesProvider: UsbDevicesProvider
) : UsbDevicesProvider {
    override fun getDeviceList(): List<UsbDevice> {
        val usbDeviceList = usbDevicesProvider.getDeviceList()
        // Keeps a device if any filter entry accepts it. The input order is preserved, and an
        // empty input gives an empty list.
        return usbDeviceList.filter { usbDevice ->
            UsbDeviceFilter.entries
                .any { it.matches(usbDevice) }
        }
    }
}
