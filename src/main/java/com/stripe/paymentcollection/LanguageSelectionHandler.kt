/*
 * Runs the same check on entry and on each data update. After testing for cancellation, it settles
 * the language and sends it to the reader. Every check that is not cancelled then leaves the state
 * at once, so this state does not wait for cardholder input.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.PaymentCollectionState.ACCOUNT_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.LANGUAGE_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.PROCESSING
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Settles the cardholder's language: the one already chosen, else the first of the selected
 * application's preferences that is supported. It goes to the reader, and the collection moves on
 * to ACCOUNT_SELECTION when the application asks for an account type, else to PROCESSING.
 */
internal class LanguageSelectionHandler(
    timer: PaymentCollectionStateTimer,
    private val firstSupportedIso6391CodeReference: FirstSupportedIso6391CodeReference,
    logger: PaymentCollectionLogger,
) : PaymentCollectionScreenInputStateHandler(LANGUAGE_SELECTION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        current?.let { onPaymentCollectionDataUpdate(it, it) }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        if (data.isCancelled) {
            transitionTo(CANCEL, "Language selection cancelled.")
            return
        }
        // A missing or out-of-range selectedApplicationIndex gives no application. That leaves
        // only an already chosen language, and sends the collection to PROCESSING.
        val application = data.selectedApplicationIndex?.let { data.applicationList.getOrNull(it) }
        // A language already in the data wins. An empty preference list is never passed to
        // firstSupportedIso6391CodeReference.
        val language = data.selectedLanguage
            ?: application?.languagePreferences?.takeIf { it.isNotEmpty() }?.let(firstSupportedIso6391CodeReference)
        // When no language comes out, nothing is stored or sent, but onImplicitSelection below
        // still moves the collection on.
        if (language != null) {
            updateDataWithoutCallback(data.copy(selectedLanguage = language))
            yieldEvent(SelectLanguageEvent(language))
        }
        onImplicitSelection(data)
    }

    override fun onImplicitSelection(data: PaymentCollectionData) {
        val application = data.selectedApplicationIndex?.let { data.applicationList.getOrNull(it) }
        // Only an explicit true moves to ACCOUNT_SELECTION. False, null or no application at all
        // goes to PROCESSING.
        if (application?.requiresAccountSelection == true) {
            transitionTo(ACCOUNT_SELECTION, "Application asks for an account type.")
        } else {
            transitionTo(PROCESSING, "Language selected.")
        }
    }
}
