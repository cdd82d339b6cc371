/*
 * Lists the attached USB devices that discovery looks through, read from the system UsbManager.
 */
package com.stripe.stripeterminal.internal.common.discovery

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.stripe.hardware.usb.UsbDevicesProvider

/**
 * The USB devices the system's [UsbManager] sees attached.
 */
internal class AndroidUsbManager(
    private val usbManager: UsbManager,
) : UsbDevicesProvider {
    /**
     * deviceList maps device names to devices. Only the values are kept, copied into a new list.
     */
    override fun getDeviceList(): List<UsbDevice> = usbManager.deviceList.values.toList()
}
