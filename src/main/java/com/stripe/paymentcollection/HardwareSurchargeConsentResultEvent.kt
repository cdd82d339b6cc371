package com.stripe.paymentcollection

import com.stripe.hardware.surchargeconsent.HardwareSurchargeConsentResult

/**
 * Event indicating that the hardware emitted a surcharge consent result.
 */
internal data class HardwareSurchargeConsentResultEvent(
    val result: HardwareSurchargeConsentResult,
) : HardwareListenerEvent()
