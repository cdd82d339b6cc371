package com.stripe.paymentcollection

/**
 * Asks the reader to cancel the transaction it is running.
 */
internal data object HardwareTransactionCancelledEvent : HardwareEvent()
