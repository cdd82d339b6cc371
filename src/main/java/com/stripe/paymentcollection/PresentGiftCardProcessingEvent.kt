package com.stripe.paymentcollection

/**
 * Shows that a gift card operation is being processed.
 */
internal data object PresentGiftCardProcessingEvent : UserInteractionEvent()
