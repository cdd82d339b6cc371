/*
 * Classifies the device's build manufacturer, ignoring case, as a known manufacturer or as Other
 * holding the raw value.
 */
package com.stripe.core.device

import android.os.Build

class DefaultHardwareManufacturerFactory(
    private val getBuildManufacturer: () -> String = { Build.MANUFACTURER },
) : HardwareManufacturerFactory {

    override fun create(): HardwareManufacturer {
        // A lookup that throws falls through to the Other case instead of propagating the
        // exception.
        val rawValue = runCatching { getBuildManufacturer() }.getOrNull().orEmpty()
        return when (rawValue.uppercase()) {
            "BBPOS" -> HardwareManufacturer.Bbpos
            "VERIFONE" -> HardwareManufacturer.Verifone
            else -> HardwareManufacturer.Other(rawValue)
        }
    }
}
