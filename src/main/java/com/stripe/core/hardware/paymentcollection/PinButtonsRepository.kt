package com.stripe.core.hardware.paymentcollection

/**
 * The one place that holds the PIN pad's buttons for the PIN entry screen.
 */
class PinButtonsRepository
