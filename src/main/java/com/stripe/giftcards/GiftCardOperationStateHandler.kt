package com.stripe.giftcards

import com.stripe.statemachine.StateMachine

/**
 * A base implementation for GiftCardOperationState handlers that handles cancel state transitions.
 */
internal abstract class GiftCardOperationStateHandler(state: GiftCardOperationState, val eventDelegate: GiftCardEventDelegate)
    : StateMachine.StateHandler<GiftCardOperationState, GiftCardOperationData>(state) {

    /** State transition handler that delegates to child classes in the generic case but checks for cancel conditions. */
    final override fun onUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        // The base handler's update runs before any transition is chosen here.
        super.onUpdate(new, old)

        // A result outranks the cancel flags and subclass logic, and the return keeps subclasses
        // from ever seeing data once a result exists.
        new.operationResult?.let {
            // The operation has completed, so let it resolve
            transitionTo(GiftCardOperationState.FINISHED)
            return
        }

        // Both flags must be set. A merchant cancel without kernel confirmation falls through to
        // the subclass.
        if (new.isMerchantCancelled && new.kernelConfirmedCancel) {
            // If the merchant cancelled, but the kernel has not yet confirmed fully completing the operation, keep waiting.  Other cancels (e.g. cancel button) will
            // have an operationResult, and the statemachine will transition to finished above.
            transitionTo(GiftCardOperationState.FINISHED)
            return
        }

        // Reached only with no result and no confirmed merchant cancel.
        onProcessDataUpdate(new, old)
    }

    /**
     * Override this method to process GiftCardOperationData updates.  Note state cancel transitions have been handled before
     * calling this method.
     *
     * @param new The current state data
     * @param old The old state data, null if the state has just been entered.
     */
    open fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {}
}
