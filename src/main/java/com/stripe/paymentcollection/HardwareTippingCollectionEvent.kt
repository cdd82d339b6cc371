package com.stripe.paymentcollection

import com.stripe.hardware.tipping.TipConfigValidationResult

/**
 * The event indicating that we need to collect a tip from the hardware.
 */
internal data class HardwareTippingCollectionEvent(
    val config: TipConfigValidationResult,
) : HardwareEvent()
