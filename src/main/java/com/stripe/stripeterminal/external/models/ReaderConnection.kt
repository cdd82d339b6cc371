package com.stripe.stripeterminal.external.models

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice

/**
 * How a reader is attached to this device.
 */
sealed interface ReaderConnection {
    /** A reader paired over Bluetooth. */
    interface Bluetooth : ReaderConnection {
        val device: BluetoothDevice
    }

    /** A USB device that a reader hangs off, known by its USB ids. */
    interface UsbParent : ReaderConnection {
        val productId: Int
        val vendorId: Int
        val productName: String?
    }

    /** A reader plugged in over USB. */
    interface Usb : ReaderConnection {
        val device: UsbDevice
    }
}
