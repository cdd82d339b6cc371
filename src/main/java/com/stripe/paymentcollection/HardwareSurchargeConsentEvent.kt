package com.stripe.paymentcollection

import com.stripe.currency.Amount

/**
 * Event indicating that we need to receive the surcharge consent result from the hardware.
 */
internal data class HardwareSurchargeConsentEvent(
    val surchargeAmount: Amount,
) : HardwareEvent()
