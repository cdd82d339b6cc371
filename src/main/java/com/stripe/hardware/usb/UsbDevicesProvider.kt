package com.stripe.hardware.usb

import android.hardware.usb.UsbDevice

/** Lists the USB devices attached now. */
fun interface UsbDevicesProvider {
    fun getDeviceList(): List<UsbDevice>
}
