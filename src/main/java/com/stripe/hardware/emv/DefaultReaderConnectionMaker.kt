/*
 * Wraps a Bluetooth or USB device from the caller in an anonymous ReaderConnection of the matching
 * kind that exposes that same device.
 */
package com.stripe.hardware.emv

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import com.stripe.core.hardware.ReaderConnectionMaker
import com.stripe.stripeterminal.external.models.ReaderConnection

public class DefaultReaderConnectionMaker : ReaderConnectionMaker {

    override fun createBluetoothConnection(device: BluetoothDevice): ReaderConnection.Bluetooth =
      object : ReaderConnection.Bluetooth {
          // Each call returns a new wrapper holding the passed device reference.
          override val device: BluetoothDevice = device
      }

    override fun createUsbConnection(device: UsbDevice): ReaderConnection.Usb =
      object : ReaderConnection.Usb {
          override val device: UsbDevice = device
      }
}
