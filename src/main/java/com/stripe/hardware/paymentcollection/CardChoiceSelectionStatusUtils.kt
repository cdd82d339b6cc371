@file:JvmName("CardChoiceSelectionStatusKt")

package com.stripe.hardware.paymentcollection

internal fun CardChoiceSelectionStatus.isCardChoiceSelectionEnabled(): Boolean =
  when (this) {
    CardChoiceSelectionStatus.NotEligible -> false
    CardChoiceSelectionStatus.NotRequested,
    CardChoiceSelectionStatus.Requested,
    CardChoiceSelectionStatus.SelectApplication,
    CardChoiceSelectionStatus.PresentCard,
    is CardChoiceSelectionStatus.Selected -> true
    // Because Reset counts as enabled, resolveNextStatus moves past it and reset() turns it into
    // NotRequested.
    CardChoiceSelectionStatus.Reset -> true // Reset still means card choice selection is enabled
  }

/**
 * From NotRequested only Requested is accepted, so NotRequested given PresentCard stays
 * NotRequested.
 */
internal fun CardChoiceSelectionStatus.resolveNextStatus(
  nextStatus: CardChoiceSelectionStatus
): CardChoiceSelectionStatus =
  when {
    // Never exit the not eligible state
    !this.isCardChoiceSelectionEnabled() -> this
    // Don't move forward in the card choice selection flow if it hasn't been requested
    this == CardChoiceSelectionStatus.NotRequested &&
      nextStatus != CardChoiceSelectionStatus.Requested -> this
    // Once we've selected an application, don't leave that state
    this is CardChoiceSelectionStatus.Selected -> this
    else -> nextStatus
  }

/**
 * Any enabled status, Selected included, returns to NotRequested, while NotEligible is kept.
 */
internal fun CardChoiceSelectionStatus.reset(): CardChoiceSelectionStatus =
  if (this.isCardChoiceSelectionEnabled()) CardChoiceSelectionStatus.NotRequested else this

internal fun CardChoiceSelectionStatus.canSelectApplication(): Boolean =
  this == CardChoiceSelectionStatus.NotRequested
