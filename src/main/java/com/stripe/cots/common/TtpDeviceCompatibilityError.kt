package com.stripe.cots.common

/**
 * Why this device can't take taps.
 */
sealed class TtpDeviceCompatibilityError {
    /** The application is debuggable. */
    data object DebugNotAllowed : TtpDeviceCompatibilityError()

    data object UnsupportedAndroidVersion : TtpDeviceCompatibilityError()

    data object UnsupportedProcessor : TtpDeviceCompatibilityError()

    data object RootedDevice : TtpDeviceCompatibilityError()

    /** The device's keys are not kept in secure hardware. */
    data object UntrustedHardware : TtpDeviceCompatibilityError()

    /** No attested key could be made on the device. */
    data object MissingKeyCertificates : TtpDeviceCompatibilityError()
}
