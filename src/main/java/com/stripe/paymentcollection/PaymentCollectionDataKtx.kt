package com.stripe.paymentcollection

import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.magstripe.MagStripeReadResult
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.hardware.paymentcollection.CardChoiceSelectionStatus
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PinEntryAccessibilityData
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.resolveNextStatus

internal fun PaymentCollectionData.isContactTransaction(): Boolean =
    cardSlotState != ContactCardSlotState.EMPTY

/**
 * Index of the first application that can be chosen automatically; indexOfFirst's -1 becomes null
 * when none can.
 */
internal fun PaymentCollectionData.getAutoSelectApplicationIndex(): Int? =
    applicationList.indexOfFirst { it.canAutomaticallySelectApplication }
        .takeIf { it != -1 }

/**
 * All three must hold; with no application selected there is nothing to confirm or reselect.
 */
internal fun PaymentCollectionData.shouldHandleUserPaymentConfirmation(
    supportApplicationReselection: Boolean
): Boolean =
    hasSelectedApplication() &&
        applicationReselectionFromPinEntryEnabled &&
        supportApplicationReselection

/**
 * Check if we have more applications to try, only for girocard transactions.
 */
internal fun PaymentCollectionData.girocardHasRemainingApplicationsToTry(): Boolean {
    if (!isGirocardTransaction) return false

    // With a single application there is no other to fall back to.
    if (applicationList.size <= 1) return false

    // Once every listed application has failed, for example 3 of 3, none remain.
    if (failedApplications.size >= applicationList.size) return false

    return true
}

/**
 * The PIN block and its KSN are attached only to a successful swipe whose PIN was entered or
 * succeeded; anything else is returned unchanged.
 */
internal fun PaymentCollectionData.determineMagStripeReadResult(
    status: PinEntryStatus,
    epb: String?,
    epbKsn: String?,
): MagStripeReadResult? =
    if ((status == PinEntryStatus.Entered || status == PinEntryStatus.Success) &&
        magStripeReadResult is MagStripeReadSuccess
    ) {
        (magStripeReadResult as MagStripeReadSuccess).copy(
            encryptedPinBlock = epb,
            encryptedPinBlockKsn = epbKsn
        )
    } else {
        magStripeReadResult
    }

internal fun PaymentCollectionData.resolveCardChoiceStatus(status: CardChoiceSelectionStatus) =
    cardChoiceSelectionStatus.resolveNextStatus(status)

/**
 * A non-empty label alone counts as a selection, even without an index.
 */
internal fun PaymentCollectionData.hasSelectedApplication(): Boolean =
    selectedApplicationIndex != null || !applicationLabel.isNullOrEmpty()

/**
 * Determines the user's selected language.
 *
 * The following steps are taken:
 * - if `selectedLanguage` is not null, use it.
 * - if the TLV's `languagePreferences` are not empty, use `getFirstSupportedLanguage` on them.
 * - otherwise, return null.
 */
internal fun PaymentCollectionData.determineSelectedLanguage(
    tlv: TlvMap,
    getFirstSupportedLanguage: (List<String>) -> String
): String? =
    selectedLanguage ?: if (!tlv.languagePreferences.isNullOrEmpty()) {
        getFirstSupportedLanguage(
            tlv.languagePreferences ?: emptyList()
        )
    } else null

/**
 * The PIN digit count now and at the previous update, so the screen can announce the change.
 */
internal fun PaymentCollectionData.getPinEntryAccessibilityData(old: PaymentCollectionData?): PinEntryAccessibilityData =
    PinEntryAccessibilityData(pinAsterisks = pinAsterisks, previousPinAsterisks = old?.pinAsterisks)
