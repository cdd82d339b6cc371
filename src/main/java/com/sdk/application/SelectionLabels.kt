/*
 * Gathers the Label types for an option-choosing display: a fixed header, and labels for a card
 * amount and for one option, each bound to a string resource.
 */
package com.sdk.application

import com.sdk.label.Label

class SelectionLabels {
    /**
     * The amount string is passed to Label as its argument and is the only basis of equality and
     * hashing.
     */
    class CardAmount(private  val amount: String) : Label(
        com.stripe.cots.R.string.card_amount,
        amount
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardAmount) return false

            if (amount != other.amount) return false

            return true
        }

        override fun hashCode(): Int {
            return amount.hashCode()
        }

        override fun toString(): String {
            return "CardAmount(amount=$amount)"
        }
    }

    /**
     * Takes no argument, so one shared instance covers every use.
     */
    data object Header : Label(com.stripe.cots.R.string.message_choose_an_option) {
        override fun toString(): String {
            return "Header"
        }
    }

   class SelectionOption(private val selection: String) : Label(
       com.stripe.cots.R.string.selection_option,
       selection
   ) {
        /**
         * Equality and hashing use only the option text, as in CardAmount.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectionOption) return false

            if (selection != other.selection) return false

            return true
        }

        override fun hashCode(): Int {
            return selection.hashCode()
        }

        override fun toString(): String {
            return "SelectionOption(selection=$selection)"
        }
    }

}
