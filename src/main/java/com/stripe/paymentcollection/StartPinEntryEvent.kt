package com.stripe.paymentcollection

/**
 * Asks the reader to start taking the cardholder's PIN.
 */
internal data object StartPinEntryEvent : HardwareEvent()
