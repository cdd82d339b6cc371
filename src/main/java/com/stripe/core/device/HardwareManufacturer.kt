package com.stripe.core.device

/**
 * The maker of the device the SDK runs on.
 */
sealed interface HardwareManufacturer {
    data object Bbpos : HardwareManufacturer

    data object Verifone : HardwareManufacturer

    data class Other(val name: String) : HardwareManufacturer
}

fun interface HardwareManufacturerFactory {
    fun create(): HardwareManufacturer
}
