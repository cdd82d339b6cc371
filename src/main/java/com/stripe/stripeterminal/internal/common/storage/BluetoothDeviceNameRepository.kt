package com.stripe.stripeterminal.internal.common.storage

/**
 * The Bluetooth names readers advertise, and the device serial each stands for.
 */
internal fun interface BluetoothDeviceNameRepository {
    /** The device serial of the reader advertising [name]; null when the name is unknown. */
    fun getDeviceSerialFromName(name: String): String?
}
