package com.stripe.paymentcollection

/**
 * Acknowledges the reader's request to reset its card reading interfaces.
 */
internal data object AcknowledgeRequestResetReadCardInterfaceEvent : HardwareEvent()
