package com.stripe.core.device

import android.os.Build

/**
 * The serial number of the device.
 */
fun interface SerialSupplier {
    fun get(): String
}

/**
 * Emulators have no serial of their own, so theirs names the kind of emulator; a real device
 * gives its build serial.
 */
class DefaultSerialSupplier(private val emulatorType: EmulatorType?) : SerialSupplier {
    @Suppress("DEPRECATION")
    override fun get(): String = emulatorType?.let { "emulator-${it.name.lowercase()}" } ?: Build.SERIAL
}
