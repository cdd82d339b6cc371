package com.stripe.stripeterminal.external.models

/**
 * How to look for readers: one subtype for each way a reader can be reached.
 */
sealed class DiscoveryConfiguration {
    /** Whether to find simulated readers instead of real ones. */
    abstract val isSimulated: Boolean

    /** Bluetooth readers nearby. */
    data class BluetoothDiscoveryConfiguration(
        val timeout: Int = 0,
        override val isSimulated: Boolean = false,
    ) : DiscoveryConfiguration()

    /** Readers plugged in over USB. */
    data class UsbDiscoveryConfiguration(
        val timeout: Int = 0,
        override val isSimulated: Boolean = false,
    ) : DiscoveryConfiguration()

    /** Internet readers registered to a location. */
    data class InternetDiscoveryConfiguration(
        val location: String? = null,
        override val isSimulated: Boolean = false,
    ) : DiscoveryConfiguration()

    /** This device's own NFC antenna as a tap-to-pay reader. */
    data class TapToPayDiscoveryConfiguration(
        override val isSimulated: Boolean = false,
    ) : DiscoveryConfiguration()

    /** The payment app on a Stripe smart reader this app runs on. */
    data object AppsOnDevicesDiscoveryConfiguration : DiscoveryConfiguration() {
        override val isSimulated: Boolean = false
    }

    /** A reader built into this device. */
    data class EmbeddedDiscoveryConfiguration(
        override val isSimulated: Boolean = false,
    ) : DiscoveryConfiguration()
}
