/*
 * Drives a bare manual-entry state machine through its screens, with the real step handlers
 * registered on it and every event they send recorded. Data is seeded without a callback where
 * only the next transition should render. It is changed with a callback where the current screen
 * must re-render, so the last recorded event reflects the change just made.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.manualentry.ConfirmDetailsModel
import com.stripe.hardware.manualentry.CvvModel
import com.stripe.hardware.manualentry.ExpiryDateModel
import com.stripe.hardware.manualentry.ZipCodeEntryModel
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.paymentcollection.ManualEntryEvent
import com.stripe.paymentcollection.PaymentCollectionEvent
import com.stripe.paymentcollection.StartPinEntryEvent
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.statemachine.StateMachine
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Manual card entry: each step shows its screen (and starts the PIN pad where digits are typed),
 * follows the typed input, and a result ends the entry with the listener told and the data reset.
 */
class ManualEntryStepsTest {
    /**
     * All six handlers share one delegate that appends here, so the list holds their events in the
     * order they were sent.
     */
    private val events = mutableListOf<PaymentCollectionEvent>()
    private val logger = PaymentCollectionLogger(NoTraces)
    /**
     * Adds nothing to StateMachine; the screens come only from the handlers registered in init.
     */
    private val machine = object : StateMachine<ManualEntryState, ManualEntryData>() {}
    private val amount = Amount(2500, CurrencyCode.EUR)

    init {
        val delegate = { event: PaymentCollectionEvent -> events += event }
        listOf(
            EmptyHandler(delegate, logger),
            ExpiryDateEntryHandler(delegate, logger),
            CvvEntryHandler(delegate, logger),
            ZipCodeHandler(delegate, logger),
            ConfirmDetailsHandler(delegate, logger),
            FinishedHandler(delegate, logger),
        ).forEach { it.register(machine) }
    }

    @Test
    fun manualEntrySteps() {
        val results = mutableListOf<ManualEntryCollectionResult>()
        // skipCvv answers true here. The expiry model built while it does carries 3 as its last
        // argument, and the models built after it is switched to false carry 4.
        val start = ManualEntryData(amount = amount, skipCvv = { true }, resultListener = { results += it })
        // Seeding without a callback sends no event, which is why the expiry step below is
        // expected to produce exactly two.
        machine.updateDataWithoutCallback(start)

        machine.transitionTo(ManualEntryState.EXPIRY_DATE_ENTRY)
        assertEquals(
            listOf(ManualEntryEvent(ExpiryDateModel(amount, "", false, TransactionType.CHARGE, 3)), StartPinEntryEvent),
            events,
        )
        // updateData fires the handler of the current state, so the expiry screen is rebuilt with
        // the typed digits "12" and the error flag set.
        machine.updateData(start.copy(expiryDateUnmaskedDigits = "12", showError = true))
        assertEquals(ManualEntryEvent(ExpiryDateModel(amount, "12", true, TransactionType.CHARGE, 3)), events.last())

        machine.transitionTo(ManualEntryState.CVV_ENTRY)
        // Copies from start rather than the current data, so the expiry digits and error flag go
        // back to their defaults while skipCvv flips and two asterisks are shown.
        machine.updateData(start.copy(skipCvv = { false }, cvvAsteriskCount = 2))
        assertEquals(ManualEntryEvent(CvvModel(amount, 2, false, TransactionType.CHARGE, 4)), events.last())

        machine.transitionTo(ManualEntryState.ZIP_CODE)
        assertEquals(ManualEntryEvent(ZipCodeEntryModel(amount, TransactionType.CHARGE, 4)), events.last())

        val card = ManualEntryResultModel(maskedPan = "•••• 4242", expiryDate = " ")
        // Card and zip code are set without a callback, so the zip screen is not redrawn. The
        // confirm screen built on the next transition reads them, showing the masked PAN and
        // "1000".
        machine.updateDataWithoutCallback(machine.data!!.copy(encryptedData = card, zipCode = "1000"))
        machine.transitionTo(ManualEntryState.CONFIRM_DETAILS)
        assertEquals(
            ManualEntryEvent(ConfirmDetailsModel(amount, "•••• 4242", 2, "••••", "1000", TransactionType.CHARGE, 4)),
            events.last(),
        )

        // Setting a result through updateData ends the entry. The listener gets the result once,
        // the machine returns to EMPTY and the stored result is cleared.
        machine.updateData(machine.data!!.copy(collectionResult = ManualEntryCollectionResult.Success(card)))
        assertEquals(listOf<ManualEntryCollectionResult>(ManualEntryCollectionResult.Success(card)), results)
        assertEquals(ManualEntryState.EMPTY, machine.state)
        assertEquals(null, machine.data?.collectionResult)
    }
}
