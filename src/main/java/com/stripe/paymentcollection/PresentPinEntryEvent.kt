package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PinEntryModel

/**
 * Contains the PIN entry model.
 *
 * @param model PIN entry model.
 */
data class PresentPinEntryEvent(val model: PinEntryModel) : UserInteractionEvent()
