package com.stripe.paymentcollection

/**
 * Whether this event should be logged. A [SetPinEntryAsteriskCountEvent] decides this itself;
 * all other events are logged.
 */
internal val PaymentCollectionEvent.shouldLog: Boolean
    get() = (this as? SetPinEntryAsteriskCountEvent)?.shouldLog != false
