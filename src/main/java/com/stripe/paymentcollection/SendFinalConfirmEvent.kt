/*
 * Carries a single boolean confirm flag as a hardware event.
 */
package com.stripe.paymentcollection

internal data class SendFinalConfirmEvent(val confirm: Boolean) : HardwareEvent()
