/*
 * Returns true only when leaving a collection state for manual entry, non-card method selection or
 * tipping selection; any other destination returns false.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.PaymentCollectionState.MANUAL_ENTRY
import com.stripe.paymentcollection.PaymentCollectionState.NON_CARD_PAYMENT_METHOD_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.TIPPING_SELECTION

internal fun shouldStopHardwareEmvCollectionUponExitingCollectionState(destinationState: PaymentCollectionState): Boolean =
    destinationState in listOf(
        MANUAL_ENTRY,
        NON_CARD_PAYMENT_METHOD_SELECTION,
        TIPPING_SELECTION
    )
