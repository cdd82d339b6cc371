package com.stripe.core.hardware

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import com.stripe.stripeterminal.external.models.ReaderConnection

/**
 * Makes the connection objects of readers found over Bluetooth or USB.
 */
interface ReaderConnectionMaker {
    fun createBluetoothConnection(device: BluetoothDevice): ReaderConnection.Bluetooth

    fun createUsbConnection(device: UsbDevice): ReaderConnection.Usb
}
