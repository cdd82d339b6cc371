package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.hardware.installments.InstallmentPlanInterval
import com.stripe.hardware.installments.InstallmentPlanType
import com.stripe.hardware.installments.InstallmentSelectionModel
import com.stripe.hardware.nfc.NfcDetectCardData
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.DISPLAY_CART_PRE_COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.DONATION_COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.FINISHED
import com.stripe.paymentcollection.PaymentCollectionState.INSTALLMENT_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.NFC_UID_COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.ONLINE_AUTHORIZATION
import com.stripe.paymentcollection.PaymentCollectionState.ONLINE_CONFIRMATION
import com.stripe.paymentcollection.PaymentCollectionState.PROCESSING
import com.stripe.paymentcollection.PaymentCollectionState.SURCHARGE_CONSENT
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.TIMEOUT
import com.stripe.paymentcollection.donation.DonationResult
import com.stripe.paymentcollection.donation.DonationState
import com.stripe.paymentcollection.installments.InstallmentPlanSelectionResult
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger
import com.stripe.paymentcollection.metrics.PaymentCollectionDiscreteEventLogger
import com.stripe.paymentcollection.metrics.PaymentCollectionStageEventLogger
import com.stripe.paymentcollection.metrics.PendingPosCommand
import com.stripe.paymentcollection.metrics.PinEntryFailureReason
import com.stripe.paymentcollection.metrics.Result
import com.stripe.paymentcollection.surchargeconsent.SurchargeConfirmData
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentState
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.PaymentCollectionDeviceCapability
import com.stripe.transaction.PaymentMethodCollectionType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration.Companion.seconds

/**
 * Drives the payment collection state machine through its handlers with the data updates the
 * reader and the customer cause, and checks the states it moves to and the events it yields.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PaymentCollectionCoordinatorTest {
    private val logLines = mutableListOf<String>()
    private val logger = PaymentCollectionLogger(object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun v(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun d(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun i(message: String, vararg tags: Pair<String, Any?>) { logLines += message }
        override fun w(message: String, vararg tags: Pair<String, Any?>) { logLines += message }
        override fun e(message: String, vararg tags: Pair<String, Any?>) { logLines += message }
        override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) { logLines += message }
        override fun startOperation(trace: ApplicationTrace, identifier: String) = Unit
        override fun endOperation(result: ApplicationTraceResult, identifier: String) = Unit
    })
    private val scope = TestScope()
    private val timer = DefaultPaymentCollectionStateTimer(scope, DefaultPaymentCollectionTimeoutSupplier(), logger)
    private val events = mutableListOf<PaymentCollectionEvent>()
    private val stageLogs = mutableListOf<String>()

    private val stageEventLogger = object : PaymentCollectionStageEventLogger {
        override fun openWaitForPosCommandLog(pendingPosCommand: PendingPosCommand) { stageLogs += "open $pendingPosCommand" }
        override fun closeWaitForPosCommandLog(paymentCollectionData: PaymentCollectionData?, pendingPosCommand: PendingPosCommand) {
            stageLogs += "close $pendingPosCommand"
        }
        override fun openPinEntryLog() = Unit
        override fun closePinEntryLog(result: Result, currentData: PaymentCollectionData, reason: PinEntryFailureReason?) = Unit
        override fun openRemoveCardLog() = Unit
        override fun closeRemoveCardLog(data: PaymentCollectionData) = Unit
    }
    private val discreteEventLogger = object : PaymentCollectionDiscreteEventLogger {
        override fun logOnlineConfirmResult(paymentCollectionData: PaymentCollectionData) { stageLogs += "online confirm result" }
    }
    private val cardChoiceSelectionLogger = object : CardChoiceSelectionLogger {
        override fun openApplicationSelectionLog(data: PaymentCollectionData) = Unit
        override fun closeApplicationSelectionLog(data: PaymentCollectionData) = Unit
        override fun openPaymentConfirmationLog(data: PaymentCollectionData) = Unit
        override fun closePaymentConfirmationLog(data: PaymentCollectionData) = Unit
        override fun openTransactionCompletionLog(data: PaymentCollectionData) = Unit
        override fun closeTransactionCompletionLog(data: PaymentCollectionData) = Unit
    }

    private val coordinator = PaymentCollectionCoordinator(
        handlers = listOf(
            DisplayCartPreCollectionHandler(timer, logger),
            DonationCollectionHandler(timer, logger),
            InstallmentSelectionHandler(timer, logger),
            NfcCollectionHandler(timer, logger),
            OnlineConfirmationHandler(timer, logger),
            SurchargeConsentHandler(timer, logger),
        ),
        eventDelegate = { events += it },
        stageEventLogger = stageEventLogger,
        discreteEventLogger = discreteEventLogger,
        cardChoiceSelectionLogger = cardChoiceSelectionLogger,
        logger = logger,
    )

    private val amount = Amount(1500, CurrencyCode.USD)

    private fun data(directlyControlsScreenInput: Boolean = true) = PaymentCollectionData(
        PaymentCollectionDeviceCapability(
            directlyControlsScreenInput = directlyControlsScreenInput,
            endCollectionOnPinEntryDeviceFailure = false,
            retryUponPinCancel = false,
            supportedInterface = setOf(ReaderInterface.ICC, ReaderInterface.NFC),
        ),
        amount,
    )

    private fun start(state: PaymentCollectionState, data: PaymentCollectionData) {
        coordinator.updateDataWithoutCallback(data)
        coordinator.transitionTo(state)
    }

    private fun update(change: PaymentCollectionData.() -> PaymentCollectionData) =
        coordinator.updateData(coordinator.data!!.change())

    /** Online confirmation shows processing, then completes on the charge result; a pending surcharge goes first. */
    @Test
    fun onlineConfirmationCompletesOnChargeResult() {
        start(ONLINE_CONFIRMATION, data())
        assertEquals(PresentProcessingEvent(data().transactionType, amount, null, null), events.single())

        update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCharge) }
        assertEquals(COLLECTION_COMPLETE, coordinator.state)
        assertTrue(stageLogs.isEmpty())

        start(ONLINE_CONFIRMATION, data())
        update {
            copy(surchargeConfirmData = SurchargeConfirmData(Amount(50, CurrencyCode.USD), null, SurchargeConsentState.ConsentPending))
        }
        assertEquals(SURCHARGE_CONSENT, coordinator.state)
        assertEquals(listOf("online confirm result"), stageLogs)
    }

    /** Surcharge consent: accepted goes on to authorisation, declined cancels; a reader-driven prompt is taken down on exit. */
    @Test
    fun surchargeConsentAnswers() {
        val surcharge = SurchargeConfirmData(Amount(50, CurrencyCode.USD), "notice", SurchargeConsentState.ConsentPending)
        start(SURCHARGE_CONSENT, data().copy(surchargeConfirmData = surcharge))
        assertEquals(SurchargeConsentEvent(amount, Amount(50, CurrencyCode.USD), "notice"), events.single())
        update { copy(surchargeConfirmData = surcharge.copy(surchargeConsentState = SurchargeConsentState.ConsentPending)) }
        assertEquals(SURCHARGE_CONSENT, coordinator.state)
        update {
            copy(surchargeConfirmData = surcharge.copy(surchargeConsentState = SurchargeConsentState.Completed(SurchargeConsentResult.Accepted)))
        }
        assertEquals(ONLINE_AUTHORIZATION, coordinator.state)

        events.clear()
        start(SURCHARGE_CONSENT, data(directlyControlsScreenInput = false).copy(surchargeConfirmData = surcharge))
        assertEquals(HardwareSurchargeConsentEvent(Amount(50, CurrencyCode.USD)), events.single())
        coordinator.transitionTo(TIMEOUT)
        assertEquals(CancelHardwareSurchargeConsentEvent, events.last())

        start(SURCHARGE_CONSENT, data().copy(surchargeConfirmData = surcharge))
        update {
            copy(surchargeConfirmData = surcharge.copy(surchargeConsentState = SurchargeConsentState.Completed(SurchargeConsentResult.Declined)))
        }
        assertEquals(CANCEL, coordinator.state)
    }

    /** Installments: the plans are offered until one is chosen, then processing goes on; a finished charge skips the choice. */
    @Test
    fun installmentSelection() {
        val plan = InstallmentPlan(InstallmentPlanType.FIXED_COUNT, 3, InstallmentPlanInterval.MONTH, amount)
        start(INSTALLMENT_SELECTION, data().copy(installmentSelectionStatus = InstallmentSelectionStatus.Pending(listOf(plan))))
        assertEquals(PresentInstallmentSelectionEvent(InstallmentSelectionModel(amount, listOf(plan), false)), events.single())

        update { copy(installmentSelectionStatus = object : InstallmentSelectionStatus.Completed() {
            override val result = InstallmentPlanSelectionResult(plan)
        }) }
        assertEquals(PROCESSING, coordinator.state)

        events.clear()
        start(INSTALLMENT_SELECTION, data().copy(installmentSelectionStatus = InstallmentSelectionStatus.Pending(listOf(plan))))
        update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCharge) }
        assertEquals(PROCESSING, coordinator.state)
        assertEquals(1, events.size)
    }

    /** NFC UID: detection starts, waits through intermediate results and ends with the detected card or an invalid attempt. */
    @Test
    fun nfcUidCollection() {
        start(NFC_UID_COLLECTION, data())
        assertEquals(listOf(StartNfcDetectionEvent, PresentNfcCollectionEvent(false)), events)

        update { copy(nfcDetectCardData = NfcDetectCardData(NfcDetectCardData.Result.WAITING_FOR_CARD, null)) }
        assertEquals(NFC_UID_COLLECTION, coordinator.state)

        val detected = NfcDetectCardData(NfcDetectCardData.Result.CARD_DETECTED, "04a1b2")
        update { copy(nfcDetectCardData = detected) }
        assertEquals(FINISHED, coordinator.state)
        assertEquals(ChargeAttempt.CompletedAttempt.SuccessfulCollectedData, coordinator.data?.completedAttempt)
        assertEquals(listOf(StopNfcDetectionEvent(detected), StopNfcDetectionEvent(null)), events.takeLast(2))

        start(NFC_UID_COLLECTION, data())
        update { copy(nfcDetectCardData = NfcDetectCardData(NfcDetectCardData.Result.TIMEOUT, null)) }
        assertEquals(
            ChargeAttempt.CompletedAttempt.InvalidCollectedData(PaymentMethodCollectionType.Passthrough.PassthroughType.NFC_UID),
            coordinator.data?.completedAttempt,
        )
    }

    /** Donation: a pending prompt waits; any answer returns to collection. */
    @Test
    fun donationReturnsToCollection() {
        start(DONATION_COLLECTION, data().copy(donationState = DonationState.Pending))
        assertEquals(DonationCollectionEvent(amount = amount), events.single())
        update { copy(donationState = DonationState.Completed(DonationResult.Selected(200))) }
        assertEquals(COLLECTION, coordinator.state)
    }

    /** The cart shows until the POS confirms; without pre-dip the wait for the POS is logged. */
    @Test
    fun displayCartUntilConfirmed() {
        start(DISPLAY_CART_PRE_COLLECTION, data())
        assertEquals(DisplayCartEvent(amount, null), events.single())
        update { copy(confirmedCollection = true) }
        assertEquals(COLLECTION, coordinator.state)
        assertEquals(listOf("open START_COLLECTION", "close START_COLLECTION"), stageLogs)
    }

    /** A timed state moves to TIMEOUT when its time is up; leaving it earlier drops the timeout. */
    @Test
    fun stateTimesOut() {
        start(INSTALLMENT_SELECTION, data().copy(installmentSelectionStatus = InstallmentSelectionStatus.Pending(emptyList())))
        scope.advanceTimeBy(59.seconds)
        scope.runCurrent()
        assertEquals(INSTALLMENT_SELECTION, coordinator.state)
        scope.advanceTimeBy(2.seconds)
        scope.runCurrent()
        assertEquals(TIMEOUT, coordinator.state)

        start(ONLINE_CONFIRMATION, data())
        update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCharge) }
        scope.advanceTimeBy(120.seconds)
        scope.runCurrent()
        assertEquals(COLLECTION_COMPLETE, coordinator.state)
    }
}
