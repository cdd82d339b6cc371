/*
 * Holds collected fleet prompt answers, each with its prompt type and a choice to print it on the
 * receipt or omit it.
 */
package com.stripe.stripeterminal.internal.models

import com.stripe.hardware.emv.FleetPromptType

internal data class CollectedFleetPromptData(val promptValues: List<PromptValue>) {
    data class PromptValue(
        val type: FleetPromptType,
        val value: String,
        val receiptBehavior: ReceiptBehavior
    ) {
        /**
         * The value field is left out of this text, so logging a PromptValue does not show the
         * entered value.
         */
        override fun toString(): String {
            return "PromptValue(type=$type, value=██, receiptBehavior=$receiptBehavior)"
        }
    }

    enum class ReceiptBehavior {
        PRINT,
        OMIT
    }
}
