package com.stripe.paymentcollection.tipping

import com.stripe.hardware.tipping.TippingSelectionResult

/**
 * Represents high-level tipping states to allow accurate branching.
 *
 * Common flows:
 * ``` START -> SelectionNeeded -> Completed
 *     START -> Ineligible
 * ```
 */
internal sealed class TippingState {
    /** A state in which the tipping flow has ended. */
    internal sealed class EndState : TippingState()

    /** This should be used to mean that there is more computation to be done. */
    internal sealed class IntermediateState : TippingState()

    /** The payment is ineligible for tipping. */
    internal data object Ineligible : EndState()

    /** The user is able or needs to make a selection. */
    internal data object SelectionNeeded : IntermediateState()

    /** A tip has been selected or dismissed by the user. */
    internal data class Completed(val result: TippingSelectionResult) : EndState()
}
