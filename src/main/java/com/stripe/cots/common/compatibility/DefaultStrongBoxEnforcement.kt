/*
 * Asks for StrongBox backing only on API 28 or higher, and only when the manufacturer name
 * contains the checked substring, ignoring case.
 */
package com.stripe.cots.common.compatibility

import com.stripe.core.device.BuildValues
import javax.inject.Inject

class DefaultStrongBoxEnforcement
    @Inject
    constructor(
        private val buildValues: BuildValues,
    ) : StrongBoxEnforcement {
        override fun requiresStrongBox(): Boolean {
            val supportsStrongBox = buildValues.sdkInt.isAtLeast(28)
            val isLenovoDevice = buildValues.manufacturer.value.contains("lenovo", ignoreCase = true)
            return supportsStrongBox && isLenovoDevice
        }
    }
