/*
 * Platform half of the device listener that receives the BBPOS Bluetooth, serial and barcode
 * callbacks. It forwards Bluetooth scan results, connects, disconnects and RSSI results to the
 * inherited DeviceListenerWrapper. Serial connect and disconnect are logged and forwarded. Serial
 * resets are only logged. Scan stop and timeout, pairing requests, state changes and barcode
 * events have empty bodies.
 */
package com.stripe.core.bbpos

import android.bluetooth.BluetoothDevice
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.core.bbpos.mappers.DeviceInfoCache
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * Forwards the BBPOS device callbacks to a [DeviceListenerWrapper].
 *
 * It extends the [BbposDeviceListenerWrapperImpl] and can override any functions there if necessary for debug logs.
 */
internal class AndroidBbposDeviceListenerWrapperImpl(
    listener: DeviceListenerWrapper,
    deviceInfoCache: DeviceInfoCache,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : BbposDeviceListenerWrapperImpl(listener, deviceInfoCache, logger) {

    override fun onBTReturnScanResults(devices: List<BluetoothDevice>) {
        // Scan results go to the listener as they arrive.
        listener.onBtReturnScanResults(devices)
    }

    /**
     * Scan stop and timeout are not passed on to the listener.
     */
    override fun onBTScanStopped() {
    }

    override fun onBTScanTimeout() {
    }

    override fun onBTConnected(device: BluetoothDevice) {
        listener.onBtConnected(device)
    }

    override fun onBTDisconnected(
        reason: BBDeviceController.DisconnectReason,
        message: String
    ) {
        // The reason is converted by constant name, and the message text is dropped.
        listener.onBtDisconnected(reason.toDisconnectReasonProto())
    }

    override fun onBTReturnReadRSSIResult(
        result: BBDeviceController.ReadRSSIResult,
        rssi: Int,
        message: String
    ) {
        // Only SUCCESS passes on the rssi value. Any other result sends text made of the result
        // name, ": " and the message.
        if (result == BBDeviceController.ReadRSSIResult.SUCCESS) {
            listener.onReturnReadRssiResult(rssi)
        } else {
            listener.onReturnReadRssiFailed(result.name + ": " + message)
        }
    }

    override fun onBTRequestPairing() {
    }

    override fun onBTDidUpdateState(oldState: Int, newState: Int) {
    }

    override fun onSerialConnected() {
        logger.i("onSerialConnected")
        listener.onSerialConnected()
    }

    override fun onSerialDisconnected(reason: BBDeviceController.DisconnectReason, message: String) {
        logger.i(
            "onSerialDisconnected",
            "reason" to reason,
            "message" to message,
        )
        // The reason and message are only logged; the listener call takes no arguments.
        listener.onSerialDisconnected()
    }

    /**
     * A serial reset is only logged and is not forwarded to the listener.
     */
    override fun onSerialReset(reason: BBDeviceController.DisconnectReason, message: String) {
        logger.i(
            "onSerialReset",
            "reason" to reason,
            "message" to message,
        )
    }

    /**
     * Barcode reader callbacks are ignored.
     */
    override fun onBarcodeReaderConnected() {
    }

    override fun onBarcodeReaderDisconnected() {
    }

    override fun onReturnBarcode(barcode: String?) {
    }
}
