/*
 * Drives an anonymous subclass of the device listener wrapper with USB and external-channel
 * callbacks. Proxy recorders capture which calls reach the payment collection listener, and which
 * translated calls, with their arguments, reach the reader status listener. JUnit creates a new
 * test-class instance for each test method, so the recorded lists start empty in both tests.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.bluetooth.BluetoothDevice
import com.stripe.bbpos.sdk.ExternalUsbDisconnectReason
import com.stripe.bbpos.sdk.ExternalUsbError
import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.core.bbpos.hardware.ReaderStatusListener
import com.stripe.core.bbpos.hardware.api.DisconnectReason
import com.stripe.core.hardware.Reader
import com.stripe.hardware.status.DisconnectCause
import com.stripe.hardware.status.ExternalUsbChannelError
import com.stripe.hardware.status.ExternalUsbChannelErrorPhase
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.ExternalUsbChannel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CommonTerminalSdkDeviceListenerWrapperTest {
    /**
     * Names of the calls passed on to the payment collection listener, in call order.
     */
    private val forwarded = mutableListOf<String>()
    /**
     * Each entry is a list of the status method name followed by the arguments it received.
     */
    private val status = mutableListOf<Any?>()

    /**
     * Builds a dynamic proxy implementing T that hands every call's method name and arguments to
     * record. A call with no arguments gives an empty list.
     */
    private inline fun <reified T> recorder(crossinline record: (String, List<Any?>) -> Unit): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            record(method.name, args.orEmpty().toList())
            // Returning null suits only methods that return Unit or an object type; a primitive
            // return type would fail when unboxed.
            null
        } as T

    private val wrapper = object : CommonTerminalSdkDeviceListenerWrapper(
        recorder<BbposPaymentCollectionListener> { name, _ -> forwarded += name },
        recorder<ReaderStatusListener> { name, args -> status.add(listOf(name) + args) },
        recorder<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> { _, _ -> },
    ) {
        // The three Bluetooth callbacks do nothing, since neither test calls them.
        override fun onBtReturnScanResults(devices: List<BluetoothDevice>) = Unit

        override fun onBtConnected(device: BluetoothDevice) = Unit

        override fun onBtDisconnected(reason: DisconnectReason) = Unit
    }

    @Test
    fun externalChannelAndUsbEventsReachTheReaderStatusListener() {
        wrapper.onExternalUsbChannelConnected()
        wrapper.onExternalUsbChannelDisconnected(ExternalUsbDisconnectReason.STAND_DISCONNECTED)
        wrapper.onUsbDisconnected(DisconnectReason.POWER_DOWN_DUE_TO_BATTERY_LOW)
        // Reversal data is only forwarded; the status list below has no entry for it.
        wrapper.onReturnReversalData("9F2701")

        // All four callbacks are forwarded, in the order they were called.
        assertEquals(
            listOf("onExternalUsbChannelConnected", "onExternalUsbChannelDisconnected", "onUsbDisconnected", "onReturnReversalData"),
            forwarded,
        )
        // Only three status calls appear. The channel connect becomes handleReaderConnect with the
        // unspecified external-channel reader, and each disconnect reason is mapped to the value
        // of the same name in the status-side type.
        assertEquals(
            listOf(
                listOf("handleReaderConnect", Reader.ExternalChannelReader.UnspecifiedExternalChannelReader),
                listOf("handleExternalChannelReaderDisconnect", ExternalUsbChannel.DisconnectReason.STAND_DISCONNECTED),
                listOf("handleReaderDisconnect", DisconnectCause.POWER_DOWN_DUE_TO_BATTERY_LOW),
            ),
            status,
        )
    }

    @Test
    fun channelErrorsCarryTheirPhaseAndDefaultMessageAndAnUnknownDisconnectThrows() {
        // With a null message a default text is used; the assertions below expect "Read data
        // timeout" and the Disconnect phase for DISCONNECT_TIMEOUT.
        wrapper.onExternalUsbChannelError(ExternalUsbError.DISCONNECT_TIMEOUT, null)
        wrapper.onExternalUsbChannelError(ExternalUsbError.WRITE_DATA_ERROR, "stalled")
        // Element 1 of each entry is the first argument of the status call, which here is the
        // channel error. The list holds just these two entries.
        val errors = status.map { (it as List<*>)[1] as ExternalUsbChannelError }
        // DISCONNECT_TIMEOUT must become a timeout error and WRITE_DATA_ERROR a data error, each
        // carrying its phase; any other subtype maps to null and fails the check.
        assertEquals(listOf(ExternalUsbChannelErrorPhase.Disconnect, ExternalUsbChannelErrorPhase.Write), errors.map {
            when (it) {
                is ExternalUsbChannelError.TimeoutError -> it.phase
                is ExternalUsbChannelError.DataError -> it.phase
                else -> null
            }
        })
        assertEquals(listOf("Read data timeout", "stalled"), errors.map { it.message })

        // Cleared so the final check sees only what the unknown reason adds.
        status.clear()
        assertThrows(IllegalArgumentException::class.java) {
            // The unknown reason has no mapping, so it throws IllegalArgumentException before
            // anything reaches the status listener.
            wrapper.onExternalUsbChannelDisconnected(ExternalUsbDisconnectReason.EXTERNAL_USB_DISCONNECT_REASON_UNKNOWN)
        }
        assertEquals(emptyList<Any?>(), status)
    }
}
