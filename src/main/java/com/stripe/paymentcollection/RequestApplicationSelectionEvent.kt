package com.stripe.paymentcollection

/**
 * Asks the reader to offer the card's applications for selection again.
 */
internal data object RequestApplicationSelectionEvent : HardwareEvent()
