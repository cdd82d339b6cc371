package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPrompt
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData

internal sealed class FleetPromptingStatus {
    /**
     * Fleet prompting has completed.
     * @param collectedFleetPromptData collected fleet prompting data.
     */
    class Completed(val collectedFleetPromptData: CollectedFleetPromptData) : FleetPromptingStatus() {
        /**
         * Equality is by the collected data alone, not by identity.
         */
        override fun equals(other: Any?): Boolean {
            return collectedFleetPromptData == (other as? Completed)?.collectedFleetPromptData
        }

        override fun hashCode(): Int = collectedFleetPromptData.hashCode()

        override fun toString(): String = "Completed(collectedFleetPromptData=$collectedFleetPromptData)"
    }

    /**
     * Fleet prompting required.
     * @param prompts Prompts to be presented to the user.
     * @param cardProvidedPromptData Prompt data provided by the card.
     */
    class Pending(
        val prompts: List<FleetPrompt>,
        val cardProvidedPromptData: CollectedFleetPromptData
    ) : FleetPromptingStatus() {
        /**
         * Both the prompts and the card data must match, so hashCode below combines exactly these
         * two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pending) return false
            return prompts == other.prompts &&
                cardProvidedPromptData == other.cardProvidedPromptData
        }

        override fun hashCode(): Int {
            var result = prompts.hashCode()
            // This is the usual 31-multiplier combination, so equal Pending values always hash
            // equally.
            result = 31 * result + cardProvidedPromptData.hashCode()
            return result
        }

        override fun toString(): String =
            "Pending(prompts=$prompts, " +
                "cardProvidedPromptData=$cardProvidedPromptData)"
    }

    /**
     * Fleet prompting is not required.
     */
    data object NotRequired : FleetPromptingStatus()
}
