/*
 * Handles the APPLICATION_SELECTION state. On entry it auto-selects when allowed and nothing is
 * picked, asks the cardholder when nothing is picked, or treats an existing index as a fresh
 * update. Each update then cancels, follows an implicit pick by the reader, or commits a chosen
 * index. A commit stores the application's label, sends the index to the reader and moves to
 * LANGUAGE_SELECTION. onExit closes the application selection log.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.ApplicationSelectionModel
import com.stripe.paymentcollection.PaymentCollectionState.APPLICATION_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.LANGUAGE_SELECTION
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Picks the card application the reader offers: by itself where the data allows an automatic pick,
 * else by asking the cardholder; the pick goes to the reader and the collection moves on to
 * LANGUAGE_SELECTION.
 */
internal class ApplicationSelectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionScreenInputStateHandler(APPLICATION_SELECTION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        current?.let {
            // takeIf keeps the auto index only when shouldAutoSelectApplication is true; otherwise
            // autoIndex is null and a missing pick goes to the cardholder.
            val autoIndex = it.getAutoSelectApplicationIndex().takeIf { _ -> it.shouldAutoSelectApplication }
            if (it.selectedApplicationIndex == null && autoIndex != null) {
                select(it.copy(selectedApplicationIndex = autoIndex))
            } else if (it.selectedApplicationIndex == null) {
                yieldEvent(PresentApplicationSelectionEvent(ApplicationSelectionModel(it.amount, it.applicationList, it.selectedLanguage)))
            } else {
                // An index already set on entry goes through the same update path, so the cancel
                // and implicit-selection checks still run first.
                onPaymentCollectionDataUpdate(it, it)
            }
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)

        // Runs on every exit, whichever state comes next, as long as data is non-null.
        data?.let { cardChoiceSelectionLogger.closeApplicationSelectionLog(it) }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        // Order matters: a cancel wins over any pick, and when
        // transitionOnImplicitSelectionIfNeeded returns true no index is committed here.
        when {
            data.isCancelled -> transitionTo(CANCEL, "Application selection cancelled.")
            transitionOnImplicitSelectionIfNeeded(data) -> Unit
            data.selectedApplicationIndex != null -> select(data)
        }
    }

    /** The reader went on by itself: the application it chose stands. */
    override fun onImplicitSelection(data: PaymentCollectionData) {
        transitionTo(LANGUAGE_SELECTION, "Application selected on the reader.")
    }

    private fun select(data: PaymentCollectionData) {
        val index = data.selectedApplicationIndex ?: return
        // getOrNull leaves applicationLabel null for an index outside the list instead of
        // throwing; for example, index 2 with two applications gives a null label.
        updateDataWithoutCallback(data.copy(applicationLabel = data.applicationList.getOrNull(index)?.preferredName))
        yieldEvent(SelectApplicationEvent(index))
        transitionTo(LANGUAGE_SELECTION, "Application $index selected.")
    }
}
