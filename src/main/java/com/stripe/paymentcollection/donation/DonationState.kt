/*
 * Tracks a donation flow that stays Pending until it reaches an end state: Ineligible, or
 * Completed with a DonationResult.
 */
package com.stripe.paymentcollection.donation

internal sealed class DonationState {
    /**
     * Returns this state when it is already final; Pending maps to Ineligible.
     */
    val endState: EndState
        get() = (this as? EndState) ?: Ineligible

    sealed class IntermediateState : DonationState()
    sealed class EndState : DonationState()

    data object Pending : IntermediateState()
    data object Ineligible : EndState()
    class Completed(val result: DonationResult) : EndState() {
        override fun equals(other: Any?): Boolean = result == (other as? Completed)?.result

        override fun hashCode(): Int = result.hashCode()

        override fun toString(): String = "Completed(result=$result)"
    }
}
