package com.stripe.core.device

import android.os.Build

/**
 * The values of the device's build that the SDK looks at.
 */
data class BuildValues(
    val sdkInt: SdkInt,
    val manufacturer: Manufacturer,
    val supportedAbis: List<String>,
    /** The kind of emulator this runs on, or null on a real device. */
    val emulatorType: EmulatorType?,
)

enum class EmulatorType {
    ANDROID_STUDIO,
    GENYMOTION,
}

fun interface BuildValuesFactory {
    fun create(): BuildValues
}

/**
 * Reads the [BuildValues] from [Build].
 */
object DefaultBuildValuesFactory : BuildValuesFactory {
    override fun create(): BuildValues = BuildValues(
        sdkInt = SdkInt(Build.VERSION.SDK_INT),
        manufacturer = Manufacturer(Build.MANUFACTURER.orEmpty()),
        supportedAbis = Build.SUPPORTED_ABIS.orEmpty().toList(),
        emulatorType = when {
            Build.MANUFACTURER.orEmpty().contains("Genymotion", ignoreCase = true) -> EmulatorType.GENYMOTION
            Build.FINGERPRINT.orEmpty().startsWith("generic") ||
                Build.PRODUCT.orEmpty().startsWith("sdk_gphone") -> EmulatorType.ANDROID_STUDIO
            else -> null
        },
    )
}

/**
 * The SDK level of the device.
 */
data class SdkInt(val value: Int) {
    fun isAtLeast(level: Int): Boolean = value >= level
}

/** The maker the device's build names. */
data class Manufacturer(val value: String)
