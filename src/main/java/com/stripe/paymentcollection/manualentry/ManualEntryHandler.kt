package com.stripe.paymentcollection.manualentry

import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.StartPinEntryEvent
import com.stripe.statemachine.StateMachine

/**
 * Handles one step of a manual card entry; the entry moves to FINISHED as soon as it has a result.
 */
abstract class ManualEntryHandler(
    state: ManualEntryState,
    val eventDelegate: PaymentCollectionEventDelegate,
) : StateMachine.StateHandler<ManualEntryState, ManualEntryData>(state) {

    final override fun onUpdate(new: ManualEntryData, old: ManualEntryData?) {
        if (new.collectionResult != null && state != ManualEntryState.FINISHED) {
            transitionTo(ManualEntryState.FINISHED)
            return
        }
        onProcessDataUpdate(new, old)
    }

    /** Called on data updates while the entry has no result yet. */
    open fun onProcessDataUpdate(data: ManualEntryData, old: ManualEntryData?) {}

    /** The digits are typed on the PIN pad: asks the reader to start it. */
    fun sendStartPinEvent() {
        eventDelegate.onHandlePaymentCollectionEvent(StartPinEntryEvent)
    }
}
