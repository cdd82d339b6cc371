package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.callable.AppsOnDevicesListener
import com.stripe.stripeterminal.external.callable.InternetReaderListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.ReaderPaymentInteractionListener
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener

/**
 * How to connect to a discovered reader: one subtype for each way a reader can be reached.
 */
sealed class ConnectionConfiguration {
    /** Whether the SDK reconnects by itself after an unexpected disconnect. */
    abstract val autoReconnectOnUnexpectedDisconnect: Boolean

    /** A Bluetooth reader, registered to [locationId]. */
    data class BluetoothConnectionConfiguration(
        val locationId: String,
        override val autoReconnectOnUnexpectedDisconnect: Boolean = true,
        val bluetoothReaderListener: MobileReaderListener? = null,
        val readerPaymentInteractionListener: ReaderPaymentInteractionListener? = null,
    ) : ConnectionConfiguration()

    /** A USB reader, registered to [locationId]. */
    data class UsbConnectionConfiguration(
        val locationId: String,
        override val autoReconnectOnUnexpectedDisconnect: Boolean = true,
        val usbReaderListener: MobileReaderListener? = null,
        val readerPaymentInteractionListener: ReaderPaymentInteractionListener? = null,
    ) : ConnectionConfiguration()

    /** The payment app on the smart reader this app runs on. */
    data class AppsOnDevicesConnectionConfiguration(
        val appsOnDevicesListener: AppsOnDevicesListener? = null,
    ) : ConnectionConfiguration() {
        override val autoReconnectOnUnexpectedDisconnect: Boolean = false
    }

    /** This device's NFC antenna as a tap-to-pay reader, for [useCase]. */
    data class TapToPayConnectionConfiguration(
        val useCase: TapUseCase,
        override val autoReconnectOnUnexpectedDisconnect: Boolean = true,
        val tapToPayReaderListener: TapToPayReaderListener? = null,
    ) : ConnectionConfiguration()

    /** An internet reader. */
    data class InternetConnectionConfiguration(
        val failIfInUse: Boolean = false,
        val internetReaderListener: InternetReaderListener? = null,
    ) : ConnectionConfiguration() {
        override val autoReconnectOnUnexpectedDisconnect: Boolean = false
    }

    /** A reader built into this device. */
    data object EmbeddedConnectionConfiguration : ConnectionConfiguration() {
        override val autoReconnectOnUnexpectedDisconnect: Boolean = false
    }

    /** A reader reached over a USB channel the application opens itself. */
    data class ExternalUsbChannelConfiguration(
        val locationId: String,
        val readerListener: MobileReaderListener? = null,
        val readerPaymentInteractionListener: ReaderPaymentInteractionListener? = null,
    ) : ConnectionConfiguration() {
        override val autoReconnectOnUnexpectedDisconnect: Boolean = false
    }
}
