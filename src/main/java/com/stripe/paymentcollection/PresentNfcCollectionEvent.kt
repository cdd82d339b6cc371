package com.stripe.paymentcollection

/**
 * Signals that NFC payment method collection should be presented.
 *
 * @param showCancelButton whether a cancel button should be shown.
 */
data class PresentNfcCollectionEvent(
    val showCancelButton: Boolean
) : UserInteractionEvent()
