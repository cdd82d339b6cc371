package com.stripe.paymentcollection

/**
 * Asks the reader to start detecting NFC cards.
 */
internal data object StartNfcDetectionEvent : HardwareEvent()
