package com.stripe.paymentcollection

/**
 * An event a payment collection yields or takes in, by who acts on it.
 */
sealed class PaymentCollectionEvent

/** Something to present to the customer, or the customer's input on the screen. */
abstract class UserInteractionEvent : PaymentCollectionEvent()

/** A command to the reader hardware. */
abstract class HardwareEvent : PaymentCollectionEvent()

/** A report from the reader hardware. */
abstract class HardwareListenerEvent : PaymentCollectionEvent()

/** A request to the payment network. */
abstract class NetworkEvent : PaymentCollectionEvent()

/** A result an automated step hands back to the collection. */
abstract class AutomationEvent : PaymentCollectionEvent()
