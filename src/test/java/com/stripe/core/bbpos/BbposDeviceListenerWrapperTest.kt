/*
 * Checks which BBDeviceController callbacks AndroidBbposDeviceListenerWrapperImpl forwards to a
 * DeviceListenerWrapper and which it logs. Each callback is fired on the SDK-facing listener.
 * RecordingListener keeps the calls that reach the wrapper as text, and RecordingLogger keeps the
 * info messages. Both lists are compared whole, so an extra or missing call fails the test.
 */
package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.core.bbpos.hardware.api.DisconnectReason
import com.stripe.core.bbpos.mappers.DeviceInfoCache
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class BbposDeviceListenerWrapperTest {
    private val listener = RecordingListener()
    private val logged = mutableListOf<String>()
    /**
     * The wrapper under test gets the recording proxy, a fresh DeviceInfoCache and the recording
     * logger.
     */
    private val sdkListener: BBDeviceController.BBDeviceControllerListener =
        AndroidBbposDeviceListenerWrapperImpl(listener.wrapper, DeviceInfoCache(), RecordingLogger(logged))

    @Test
    fun readerEventsReachTheDeviceListener() {
        sdkListener.onSerialConnected()
        sdkListener.onBTReturnReadRSSIResult(BBDeviceController.ReadRSSIResult.SUCCESS, -61, "")
        sdkListener.onBTReturnReadRSSIResult(BBDeviceController.ReadRSSIResult.FAIL, 0, "not connected")
        sdkListener.onBTScanStopped()
        sdkListener.onSerialReset(BBDeviceController.DisconnectReason.WATCHDOG_TIMEOUT, "reset")
        sdkListener.onSerialDisconnected(BBDeviceController.DisconnectReason.DISCONNECT_BY_APP, "bye")
        sdkListener.onBTDisconnected(BBDeviceController.DisconnectReason.POWER_DOWN_DUE_TO_BATTERY_LOW, "low battery")

        // Expected forwarding: a successful RSSI read passes the value, and a failed one passes
        // the result name and message. BT disconnect maps its reason to the API's
        // DisconnectReason, and serial disconnect arrives without arguments. Scan stop and serial
        // reset call no listener method.
        assertEquals(
            listOf(
                "onSerialConnected", "onReturnReadRssiResult -61", "onReturnReadRssiFailed FAIL: not connected", "onSerialDisconnected",
                "onBtDisconnected ${DisconnectReason.POWER_DOWN_DUE_TO_BATTERY_LOW}",
            ),
            listener.calls,
        )
        // Serial reset shows up only here, as a log message.
        assertEquals(listOf("onSerialConnected", "onSerialReset", "onSerialDisconnected"), logged)
    }

    /** Records each callback as its name and arguments. */
    private class RecordingListener {
        val calls = mutableListOf<String>()
        /**
         * A dynamic proxy implements every DeviceListenerWrapper method; each call is appended as
         * its name followed by its arguments' toString, space-separated, e.g.
         * "onReturnReadRssiResult -61".
         */
        val wrapper: DeviceListenerWrapper = Proxy.newProxyInstance(
            DeviceListenerWrapper::class.java.classLoader,
            arrayOf(DeviceListenerWrapper::class.java),
        ) { _, method, args ->
            calls += (listOf(method.name) + args.orEmpty().map { it.toString() }).joinToString(" ")
            null
        } as DeviceListenerWrapper
    }

    private class RecordingLogger(private val logged: MutableList<String>) : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun v(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun d(message: String, vararg tags: Pair<String, Any?>) = Unit
        /**
         * Only info messages are recorded; every other method ignores its input.
         */
        override fun i(message: String, vararg tags: Pair<String, Any?>) {
            logged += message
        }
        override fun w(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun e(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) = Unit
        override fun startOperation(trace: ApplicationTrace, identifier: String) = Unit
        override fun endOperation(result: ApplicationTraceResult, identifier: String) = Unit
    }
}
