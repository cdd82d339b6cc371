package com.stripe.paymentcollection

import com.stripe.hardware.tipping.TipSelectionResult

/**
 * Event indicating that the hardware emitted a tip collection result.
 */
internal data class HardwareTippingCollectionResultEvent(
    val tipSelectionResult: TipSelectionResult,
) : HardwareListenerEvent()
