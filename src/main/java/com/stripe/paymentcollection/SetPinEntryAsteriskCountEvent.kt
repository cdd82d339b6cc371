/*
 * Carries an asterisk count plus a logging flag as a listener event.
 */
package com.stripe.paymentcollection

internal data class SetPinEntryAsteriskCountEvent(val count: Int, val shouldLog: Boolean) : HardwareListenerEvent()
