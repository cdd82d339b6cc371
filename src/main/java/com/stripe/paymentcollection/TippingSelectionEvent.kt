/*
 * Event wrapping a tipping selection model as a user interaction event.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.tipping.TippingSelectionModel

data class TippingSelectionEvent(val model: TippingSelectionModel) : UserInteractionEvent()
