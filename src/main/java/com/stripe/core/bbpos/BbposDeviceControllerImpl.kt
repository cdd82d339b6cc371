/*
 * Declares the link and PIN-pad operations on the BBPOS device controller that each platform
 * subclass implements. It also holds the collaborators those implementations share: the
 * device-info cache, the config with its reader feature flags, an app coroutine scope, a trace
 * logger and the factory for external USB channels.
 */
package com.stripe.core.bbpos

import android.bluetooth.BluetoothDevice
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.mappers.DeviceInfoCache
import com.stripe.hardware.ButtonRect
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the BBPOS device [controller]: the link (Bluetooth scan and connect, serial) and the PIN
 * pad. Each platform implements the calls on its controller.
 */
abstract class BbposDeviceControllerImpl(
    protected val controller: BBDeviceController,
    protected val deviceInfoCache: DeviceInfoCache,
    protected val bbposDeviceControlConfig: BbposDeviceControlConfig,
    protected val appScope: CoroutineScope,
    protected val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    protected val extChannelFactory: BbposExternalUsbChannelFactory,
) : DeviceControllerWrapper {
    abstract fun connectBt(bluetoothDevice: BluetoothDevice)

    abstract fun disconnectBt()

    abstract fun disconnectSerial()

    abstract fun readRssi()

    /**
     * Takes one screen rectangle for each of the 13 PIN-pad keys: the digits zero to nine plus
     * backspace, cancel and enter.
     */
    abstract fun setPinPadButtons(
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
    )

    abstract fun startBtScan(deviceName: List<String>?, scanTimeout: Int)

    abstract fun startSerial()

    abstract fun stopBtScan()
}
