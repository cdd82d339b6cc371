package com.stripe.hardware.paymentcollection

/** What sits in the reader's contact card slot. */
enum class ContactCardSlotState {
    EMPTY,
    CARD_INSERTED_CORRECTLY,
}
