package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Abstract class shared between PaymentCollectionStateHandlers that take user input from the
 * screen. Handles implicit screen selection if required.
 */
internal abstract class PaymentCollectionScreenInputStateHandler(
    state: PaymentCollectionState,
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger
) : PaymentCollectionStateHandler(state, timer, logger) {

    /**
     * Called when the screen selection for [data] is made implicitly.
     */
    abstract fun onImplicitSelection(data: PaymentCollectionData)

    /**
     * Transitions to an implicit screen selection when online authorization or PIN entry is
     * pending and the device does not directly control screen input.
     */
    fun transitionOnImplicitSelectionIfNeeded(data: PaymentCollectionData): Boolean =
        if ((data.onlineAuthorizationData != null || data.pinEntryStatus is PinEntryStatus.Requested) &&
            !data.deviceCapability.directlyControlsScreenInput
        ) {
            // True only after onImplicitSelection has run, so the caller knows the transition
            // happened; a device that directly controls screen input never takes this path.
            onImplicitSelection(data)
            true
        } else {
            false
        }
}
