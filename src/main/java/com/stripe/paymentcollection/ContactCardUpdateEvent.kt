package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.ContactCardSlotState

/**
 * An event that can be sent by the reader to notify a consumer of a change in contact-card
 * reader slot state.
 */
internal data class ContactCardUpdateEvent(
    val updatedCardState: ContactCardSlotState
) : HardwareListenerEvent()
