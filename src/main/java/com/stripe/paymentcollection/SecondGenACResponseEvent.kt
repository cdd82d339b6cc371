/*
 * Wraps a SecondGenACResponse so it can travel as a network event.
 */
package com.stripe.paymentcollection

internal data class SecondGenACResponseEvent(val response: SecondGenACResponse) : NetworkEvent()
