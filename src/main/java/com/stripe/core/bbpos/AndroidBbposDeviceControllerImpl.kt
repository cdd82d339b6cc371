/*
 * Platform controller that overrides the Bluetooth scan, connect and disconnect calls, serial
 * start and stop, and RSSI reads. Each of these writes a debug log line and then calls the
 * matching BBDeviceController method. The constructor arguments go unchanged to
 * BbposDeviceControllerImpl, which provides the shared logger and controller used here. The pin
 * pad button override does not reach the controller.
 */
package com.stripe.core.bbpos

import android.bluetooth.BluetoothDevice
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.core.bbpos.mappers.DeviceInfoCache
import com.stripe.hardware.ButtonRect
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import kotlinx.coroutines.CoroutineScope

/**
 * Wrapper around the BBPOS device controller.
 *
 * It extends the [BbposDeviceControllerImpl] and logs each call before passing it to the controller.
 */
class AndroidBbposDeviceControllerImpl(
    controller: BBDeviceController,
    deviceInfoCache: DeviceInfoCache,
    bbposDeviceControlConfig: BbposDeviceControlConfig,
    appScope: CoroutineScope,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    extChannelFactory: BbposExternalUsbChannelFactory = BbposExternalUsbProxy.Factory,
) : BbposDeviceControllerImpl(
    controller,
    deviceInfoCache,
    bbposDeviceControlConfig,
    appScope,
    logger,
    extChannelFactory
) {
    override fun connectBt(bluetoothDevice: BluetoothDevice) {
        logger.d("connectBT")
        controller.connectBT(bluetoothDevice)
    }

    override fun disconnectBt() {
        logger.d("disconnectBT")
        controller.disconnectBT()
    }

    override fun disconnectSerial() {
        logger.d("disconnectSerial")
        // Disconnecting serial is done through the controller's stopSerial.
        controller.stopSerial()
    }

    override fun readRssi() {
        logger.d("readRssi")
        controller.readRSSI()
    }

    override fun setPinPadButtons(
        zero: ButtonRect,
        one: ButtonRect,
        two: ButtonRect,
        three: ButtonRect,
        four: ButtonRect,
        five: ButtonRect,
        six: ButtonRect,
        seven: ButtonRect,
        eight: ButtonRect,
        nine: ButtonRect,
        backspace: ButtonRect,
        cancel: ButtonRect,
        enter: ButtonRect
    ) {
        // Throws on every call, whatever the button rectangles are.
        throw NullPointerException()
    }

    override fun startBtScan(deviceName: List<String>?, scanTimeout: Int) {
        logger.d("startBTScan")
        // The controller takes a Java array, so the list is converted; a null list is passed as
        // null.
        controller.startBTScan(deviceName?.toTypedArray(), scanTimeout)
    }

    override fun startSerial() {
        logger.d("startSerial")
        controller.startSerial()
    }

    override fun stopBtScan() {
        logger.d("stopBTScan")
        controller.stopBTScan()
    }
}
