package com.stripe.core.bbpos.hardware.api

import android.bluetooth.BluetoothDevice

/**
 * Hears the reader's events in the SDK's own terms, as the BBPOS listener wrapper hands them on.
 */
interface DeviceListenerWrapper {
    fun onBtReturnScanResults(devices: List<BluetoothDevice>)

    fun onBtConnected(device: BluetoothDevice)

    fun onBtDisconnected(reason: DisconnectReason)

    fun onReturnReadRssiResult(rssi: Int)

    fun onReturnReadRssiFailed(reason: String)

    fun onSerialConnected()

    fun onSerialDisconnected()
}
