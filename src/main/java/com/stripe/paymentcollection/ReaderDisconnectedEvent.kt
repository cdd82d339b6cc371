/*
 * Payload-free singleton event; as a data object, every reference compares equal.
 */
package com.stripe.paymentcollection

public data object ReaderDisconnectedEvent : HardwareListenerEvent()
