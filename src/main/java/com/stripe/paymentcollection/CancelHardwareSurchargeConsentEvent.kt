package com.stripe.paymentcollection

/**
 * Asks the reader to take down its surcharge consent prompt.
 */
internal data object CancelHardwareSurchargeConsentEvent : HardwareEvent()
