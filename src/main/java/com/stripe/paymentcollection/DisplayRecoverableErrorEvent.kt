/*
 * User interaction event that carries a recoverable error model to display.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.RecoverableErrorModel

data class DisplayRecoverableErrorEvent(val model: RecoverableErrorModel) : UserInteractionEvent()
