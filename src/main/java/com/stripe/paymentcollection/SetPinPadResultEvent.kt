/*
 * Carries a private success flag as a hardware listener event here.
 */
package com.stripe.paymentcollection

internal data class SetPinPadResultEvent(private val isSuccess: Boolean) : HardwareListenerEvent()
