package com.stripe.paymentcollection

/**
 * Tells the reader to go on without asking for surcharge consent, as the cardholder already gave it.
 */
internal data object SkipSurchargeConsent : HardwareEvent()
