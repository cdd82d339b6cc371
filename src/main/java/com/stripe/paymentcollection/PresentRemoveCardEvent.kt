package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.RemoveCardModel

/**
 * Contains information to prompt the customer to remove the card from the reader.
 */
data class PresentRemoveCardEvent(val model: RemoveCardModel) : UserInteractionEvent()
