/*
 * Lists the card choice selection states, where the document's extension functions keep
 * NotEligible fixed, move NotRequested only to Requested, and hold Selected once reached.
 */
package com.stripe.hardware.paymentcollection

sealed interface CardChoiceSelectionStatus {
  data object NotEligible : CardChoiceSelectionStatus

  data object NotRequested : CardChoiceSelectionStatus

  data object Requested : CardChoiceSelectionStatus

  data object SelectApplication : CardChoiceSelectionStatus

  data object PresentCard : CardChoiceSelectionStatus

  /**
   * Of these states, only this one carries data, the chosen application string.
   */
  data class Selected(val application: String) : CardChoiceSelectionStatus

  data object Reset : CardChoiceSelectionStatus
}
