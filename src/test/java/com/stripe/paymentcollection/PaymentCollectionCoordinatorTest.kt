/*
 * Builds a PaymentCollectionCoordinator over one instance of each collection handler, all sharing
 * a timer on a TestScope, so timeouts fire only when a test moves virtual time. Each scenario
 * seeds data with start, which stores data without a callback and then enters a state. It then
 * feeds reader or customer changes with update, which passes a modified copy of the current data
 * to updateData. The test checks the coordinator's state, its data and the events it emitted.
 * Stage and discrete loggers write short labels into one list so the order of open and close is
 * visible, and the gift card state machine is a proxy that records the names of the methods called
 * on it.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardOperationFailureReason
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardOperationStateMachine
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.hardware.installments.InstallmentPlanInterval
import com.stripe.hardware.installments.InstallmentPlanType
import com.stripe.hardware.installments.InstallmentSelectionModel
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.hardware.nfc.NfcDetectCardData
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PinEntryAccessibilityData
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.PinSound
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.hardware.paymentcollection.RemoveCardModel
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.DISPLAY_CART_POST_COLLECTION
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
import com.stripe.paymentcollection.PaymentCollectionState.FLEET_PROMPTING
import com.stripe.paymentcollection.PaymentCollectionState.GIFT_CARD_OPERATION
import com.stripe.paymentcollection.PaymentCollectionState.PAYMENT_CONFIRMATION
import com.stripe.paymentcollection.PaymentCollectionState.PIN_ENTRY
import com.stripe.paymentcollection.PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN
import com.stripe.paymentcollection.PaymentCollectionState.REMOVE_CARD
import com.stripe.paymentcollection.PaymentCollectionState.TIMEOUT
import com.stripe.paymentcollection.donation.DonationResult
import com.stripe.paymentcollection.donation.DonationState
import com.stripe.paymentcollection.fleet.FleetPromptingStatus
import com.stripe.paymentcollection.fleet.resolveCollectedFleetPromptData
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
import java.lang.reflect.Proxy
import kotlin.time.Duration.Companion.seconds

/**
 * Drives the payment collection state machine through its handlers with the data updates the
 * reader and the customer cause, and checks the states it moves to and the events it yields.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PaymentCollectionCoordinatorTest {
    private val logLines = mutableListOf<String>()
    /**
     * Keeps info, warning and error messages in logLines; verbose, debug and trace calls are
     * dropped.
     */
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
    /**
     * In virtual time, work scheduled by the timer runs only on advanceTimeBy followed by
     * runCurrent.
     */
    private val scope = TestScope()
    /**
     * One timer is shared by every handler; stateTimesOut checks that leaving a timed state stops
     * its timeout from firing later.
     */
    private val timer = DefaultPaymentCollectionStateTimer(scope, DefaultPaymentCollectionTimeoutSupplier(), logger)
    /**
     * Every event the coordinator emits, in order. Some tests clear it between scenarios; others
     * read only its first or last entry.
     */
    private val events = mutableListOf<PaymentCollectionEvent>()
    /**
     * Shared by the stage and discrete loggers so their order is visible; entries read like "close
     * PIN FAILURE CUSTOMER_CANCELLED".
     */
    private val stageLogs = mutableListOf<String>()

    /**
     * Each open and close records its PendingPosCommand, or for PIN the result and failure reason.
     */
    private val stageEventLogger = object : PaymentCollectionStageEventLogger {
        override fun openWaitForPosCommandLog(pendingPosCommand: PendingPosCommand) { stageLogs += "open $pendingPosCommand" }
        override fun closeWaitForPosCommandLog(paymentCollectionData: PaymentCollectionData?, pendingPosCommand: PendingPosCommand) {
            stageLogs += "close $pendingPosCommand"
        }
        override fun openPinEntryLog() { stageLogs += "open PIN" }
        override fun closePinEntryLog(result: Result, currentData: PaymentCollectionData, reason: PinEntryFailureReason?) {
            stageLogs += "close PIN $result $reason"
        }
        override fun openRemoveCardLog() { stageLogs += "open remove card" }
        override fun closeRemoveCardLog(data: PaymentCollectionData) { stageLogs += "close remove card" }
    }
    /**
     * Writes one fixed label into the same list as the stage logs.
     */
    private val discreteEventLogger = object : PaymentCollectionDiscreteEventLogger {
        override fun logOnlineConfirmResult(paymentCollectionData: PaymentCollectionData) { stageLogs += "online confirm result" }
    }
    /**
     * Card choice hooks are not checked in these tests, so each one is a no-op.
     */
    private val cardChoiceSelectionLogger = object : CardChoiceSelectionLogger {
        override fun openApplicationSelectionLog(data: PaymentCollectionData) = Unit
        override fun closeApplicationSelectionLog(data: PaymentCollectionData) = Unit
        override fun openPaymentConfirmationLog(data: PaymentCollectionData) = Unit
        override fun closePaymentConfirmationLog(data: PaymentCollectionData) = Unit
        override fun openTransactionCompletionLog(data: PaymentCollectionData) = Unit
        override fun closeTransactionCompletionLog(data: PaymentCollectionData) = Unit
    }

    /**
     * Method names called on the gift card proxy, in call order. The proxy's handler answers every
     * call with Unit, which only fits methods whose return value is Unit or unused.
     */
    private val giftCardCalls = mutableListOf<String>()

    /** Records what the bridge asks of the gift card operation. */
    private val giftCardOperationStateMachine = Proxy.newProxyInstance(
        GiftCardOperationStateMachine::class.java.classLoader,
        arrayOf(GiftCardOperationStateMachine::class.java),
    ) { _, method, _ -> giftCardCalls += method.name; Unit } as GiftCardOperationStateMachine

    /**
     * Each handler shares timer and logger. eventDelegate appends at once, which is why assertions
     * can follow each call directly.
     */
    private val coordinator = PaymentCollectionCoordinator(
        handlers = listOf(
            DisplayCartPreCollectionHandler(timer, logger),
            DisplayCartPostCollectionHandler(timer, logger),
            DonationCollectionHandler(timer, logger),
            InstallmentSelectionHandler(timer, logger),
            NfcCollectionHandler(timer, logger),
            OnlineConfirmationHandler(timer, logger),
            SurchargeConsentHandler(timer, logger),
            PaymentConfirmationHandler(timer, logger),
            PinEntryHandler(timer, logger),
            RemoveCardHandler(timer, logger),
            FleetPromptingHandler(timer, logger),
            GiftCardOperationBridgeHandler(timer, giftCardOperationStateMachine, logger),
        ),
        eventDelegate = { events += it },
        stageEventLogger = stageEventLogger,
        discreteEventLogger = discreteEventLogger,
        cardChoiceSelectionLogger = cardChoiceSelectionLogger,
        logger = logger,
    )

    /**
     * 1500 minor units in USD; every expected event compares against this same amount.
     */
    private val amount = Amount(1500, CurrencyCode.USD)

    /**
     * Fresh data on each call. The reader supports contact and contactless, drives its own screen
     * input by default and does not retry after a PIN cancel; tests flip these two flags to reach
     * the hardware-prompt and retry branches.
     */
    private fun data(directlyControlsScreenInput: Boolean = true, retryUponPinCancel: Boolean = false) = PaymentCollectionData(
        PaymentCollectionDeviceCapability(
            directlyControlsScreenInput = directlyControlsScreenInput,
            endCollectionOnPinEntryDeviceFailure = false,
            retryUponPinCancel = retryUponPinCancel,
            supportedInterface = setOf(ReaderInterface.ICC, ReaderInterface.NFC),
        ),
        amount,
    )

    /**
     * Data is stored without running the current handler, then the state is entered. Entering then
     * acts on the seeded data, so the entry events reflect it.
     */
    private fun start(state: PaymentCollectionState, data: PaymentCollectionData) {
        coordinator.updateDataWithoutCallback(data)
        coordinator.transitionTo(state)
    }

    /**
     * Applies a change to the current data and passes it to updateData. Data must already be set,
     * or the !! throws.
     */
    private fun update(change: PaymentCollectionData.() -> PaymentCollectionData) =
        coordinator.updateData(coordinator.data!!.change())

    /** Online confirmation shows processing, then completes on the charge result; a pending surcharge goes first. */
    @Test
    fun onlineConfirmationCompletesOnChargeResult() {
        // Entering the state alone emits the processing event, with the transaction type from
        // fresh data and no further details.
        start(ONLINE_CONFIRMATION, data())
        assertEquals(PresentProcessingEvent(data().transactionType, amount, null, null), events.single())

        // With no surcharge waiting, a finished charge goes straight to COLLECTION_COMPLETE
        // without the discrete online-confirm log.
        update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCharge) }
        assertEquals(COLLECTION_COMPLETE, coordinator.state)
        assertTrue(stageLogs.isEmpty())

        start(ONLINE_CONFIRMATION, data())
        // A surcharge awaiting consent takes priority and moves the state to SURCHARGE_CONSENT,
        // and only this path writes the online confirm result.
        update {
            copy(surchargeConfirmData = SurchargeConfirmData(Amount(50, CurrencyCode.USD), null, SurchargeConsentState.ConsentPending))
        }
        assertEquals(SURCHARGE_CONSENT, coordinator.state)
        assertEquals(listOf("online confirm result"), stageLogs)
    }

    /** Surcharge consent: accepted goes on to authorisation, declined cancels; a reader-driven prompt is taken down on exit. */
    @Test
    fun surchargeConsentAnswers() {
        // The pending surcharge carries a notice; with the app driving the screen, entry shows
        // base amount, surcharge and notice in one event.
        val surcharge = SurchargeConfirmData(Amount(50, CurrencyCode.USD), "notice", SurchargeConsentState.ConsentPending)
        start(SURCHARGE_CONSENT, data().copy(surchargeConfirmData = surcharge))
        assertEquals(SurchargeConsentEvent(amount, Amount(50, CurrencyCode.USD), "notice"), events.single())
        // An update that leaves consent pending keeps the state as it is.
        update { copy(surchargeConfirmData = surcharge.copy(surchargeConsentState = SurchargeConsentState.ConsentPending)) }
        assertEquals(SURCHARGE_CONSENT, coordinator.state)
        update {
            copy(surchargeConfirmData = surcharge.copy(surchargeConsentState = SurchargeConsentState.Completed(SurchargeConsentResult.Accepted)))
        }
        assertEquals(ONLINE_AUTHORIZATION, coordinator.state)

        events.clear()
        // Without direct screen control, the prompt event carries only the surcharge amount, and
        // leaving the state, here by TIMEOUT, emits a cancel for that hardware prompt.
        start(SURCHARGE_CONSENT, data(directlyControlsScreenInput = false).copy(surchargeConfirmData = surcharge))
        assertEquals(HardwareSurchargeConsentEvent(Amount(50, CurrencyCode.USD)), events.single())
        coordinator.transitionTo(TIMEOUT)
        assertEquals(CancelHardwareSurchargeConsentEvent, events.last())

        // Declined consent ends in CANCEL instead of authorisation.
        start(SURCHARGE_CONSENT, data().copy(surchargeConfirmData = surcharge))
        update {
            copy(surchargeConfirmData = surcharge.copy(surchargeConsentState = SurchargeConsentState.Completed(SurchargeConsentResult.Declined)))
        }
        assertEquals(CANCEL, coordinator.state)
    }

    /** Installments: the plans are offered until one is chosen, then processing goes on; a finished charge skips the choice. */
    @Test
    fun installmentSelection() {
        // One plan with a fixed count of 3 monthly payments over the full amount.
        val plan = InstallmentPlan(InstallmentPlanType.FIXED_COUNT, 3, InstallmentPlanInterval.MONTH, amount)
        start(INSTALLMENT_SELECTION, data().copy(installmentSelectionStatus = InstallmentSelectionStatus.Pending(listOf(plan))))
        assertEquals(PresentInstallmentSelectionEvent(InstallmentSelectionModel(amount, listOf(plan), false)), events.single())

        // An anonymous Completed subclass supplies just the chosen plan as its result.
        update { copy(installmentSelectionStatus = object : InstallmentSelectionStatus.Completed() {
            override val result = InstallmentPlanSelectionResult(plan)
        }) }
        assertEquals(PROCESSING, coordinator.state)

        events.clear()
        start(INSTALLMENT_SELECTION, data().copy(installmentSelectionStatus = InstallmentSelectionStatus.Pending(listOf(plan))))
        // A charge that completes while plans are still pending also moves to PROCESSING, and no
        // event follows the first selection prompt.
        update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCharge) }
        assertEquals(PROCESSING, coordinator.state)
        assertEquals(1, events.size)
    }

    /** NFC UID: detection starts, waits through intermediate results and ends with the detected card or an invalid attempt. */
    @Test
    fun nfcUidCollection() {
        // Entering the state starts detection first and then shows the collection screen.
        start(NFC_UID_COLLECTION, data())
        assertEquals(listOf(StartNfcDetectionEvent, PresentNfcCollectionEvent(false)), events)

        // WAITING_FOR_CARD is an intermediate result, so the state holds.
        update { copy(nfcDetectCardData = NfcDetectCardData(NfcDetectCardData.Result.WAITING_FOR_CARD, null)) }
        assertEquals(NFC_UID_COLLECTION, coordinator.state)

        val detected = NfcDetectCardData(NfcDetectCardData.Result.CARD_DETECTED, "04a1b2")
        // A detected card finishes the collection as SuccessfulCollectedData, and detection is
        // stopped twice, first with the card data and then with null.
        update { copy(nfcDetectCardData = detected) }
        assertEquals(FINISHED, coordinator.state)
        assertEquals(ChargeAttempt.CompletedAttempt.SuccessfulCollectedData, coordinator.data?.completedAttempt)
        assertEquals(listOf(StopNfcDetectionEvent(detected), StopNfcDetectionEvent(null)), events.takeLast(2))

        start(NFC_UID_COLLECTION, data())
        // A TIMEOUT result marks the attempt as invalid NFC UID passthrough data.
        update { copy(nfcDetectCardData = NfcDetectCardData(NfcDetectCardData.Result.TIMEOUT, null)) }
        assertEquals(
            ChargeAttempt.CompletedAttempt.InvalidCollectedData(PaymentMethodCollectionType.Passthrough.PassthroughType.NFC_UID),
            coordinator.data?.completedAttempt,
        )
    }

    /** Donation: a pending prompt waits; any answer returns to collection. */
    @Test
    fun donationReturnsToCollection() {
        // A pending donation prompts once with the amount; a completed answer, here a selection of
        // 200, returns to COLLECTION.
        start(DONATION_COLLECTION, data().copy(donationState = DonationState.Pending))
        assertEquals(DonationCollectionEvent(amount = amount), events.single())
        update { copy(donationState = DonationState.Completed(DonationResult.Selected(200))) }
        assertEquals(COLLECTION, coordinator.state)
    }

    /** The cart shows until the POS confirms, before and after collection; the wait for the POS is logged. */
    @Test
    fun displayCartUntilConfirmed() {
        // Before collection, the wait for the POS START_COLLECTION command opens on entry and
        // closes on confirmation, which leads to COLLECTION.
        start(DISPLAY_CART_PRE_COLLECTION, data())
        assertEquals(DisplayCartEvent(amount, null), events.single())
        update { copy(confirmedCollection = true) }
        assertEquals(COLLECTION, coordinator.state)
        assertEquals(listOf("open START_COLLECTION", "close START_COLLECTION"), stageLogs)

        events.clear()
        // After collection, the same confirmation leads to COLLECTION_COMPLETE, and the stage log
        // still names START_COLLECTION.
        start(DISPLAY_CART_POST_COLLECTION, data())
        assertEquals(DisplayCartEvent(amount, null), events.single())
        update { copy(confirmedCollection = true) }
        assertEquals(COLLECTION_COMPLETE, coordinator.state)
        assertEquals("close START_COLLECTION", stageLogs.last())
    }

    /** A timed state moves to TIMEOUT when its time is up; leaving it earlier drops the timeout. */
    @Test
    fun stateTimesOut() {
        // An empty plan list is enough to enter the state. The two checks bracket its timeout:
        // past 59 seconds and at most 61.
        start(INSTALLMENT_SELECTION, data().copy(installmentSelectionStatus = InstallmentSelectionStatus.Pending(emptyList())))
        scope.advanceTimeBy(59.seconds)
        // advanceTimeBy leaves work due exactly at the new time unrun; runCurrent runs it.
        scope.runCurrent()
        assertEquals(INSTALLMENT_SELECTION, coordinator.state)
        scope.advanceTimeBy(2.seconds)
        scope.runCurrent()
        assertEquals(TIMEOUT, coordinator.state)
        // The timeout marks the data as timed out as well as changing the state.
        assertEquals(true, coordinator.data?.isTimedOut)

        // ONLINE_CONFIRMATION is left at once for COLLECTION_COMPLETE, and 120 seconds later no
        // timeout has fired.
        start(ONLINE_CONFIRMATION, data())
        update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCharge) }
        scope.advanceTimeBy(120.seconds)
        scope.runCurrent()
        assertEquals(COLLECTION_COMPLETE, coordinator.state)
    }

    /** Payment confirmation: the label is shown for the customer's answer, which goes to the reader; cancel answers no. */
    @Test
    fun paymentConfirmation() {
        // Confirmation is requested with an application label; fresh data has no PIN entered.
        val requested = data().copy(userPaymentConfirmationStatus = UserPaymentConfirmationStatus.Requested, applicationLabel = "VISA DEBIT")
        start(PAYMENT_CONFIRMATION, requested)
        assertEquals(
            PresentPaymentConfirmationEvent(PaymentConfirmationModel(amount, "VISA DEBIT", false, null, null, false)),
            events.single(),
        )
        // The customer's yes goes to the reader as a final confirm of true, and processing
        // follows.
        update { copy(userPaymentConfirmationStatus = UserPaymentConfirmationStatus.Completed(true)) }
        assertEquals(SendFinalConfirmEvent(true), events.last())
        assertEquals(PROCESSING, coordinator.state)

        // With the PIN already entered, entering the state confirms at once without waiting for
        // the customer.
        start(PAYMENT_CONFIRMATION, requested.copy(pinEntryStatus = PinEntryStatus.Entered))
        assertEquals(SendFinalConfirmEvent(true), events.last())
        assertEquals(PROCESSING, coordinator.state)

        start(PAYMENT_CONFIRMATION, requested)
        // A cancel during the prompt sends false to the reader and stores Completed(false) in the
        // data.
        update { copy(isCancelled = true) }
        assertEquals(SendFinalConfirmEvent(false), events.last())
        assertEquals(UserPaymentConfirmationStatus.Completed(false), coordinator.data?.userPaymentConfirmationStatus)
    }

    /** PIN entry: requested starts the PIN pad, digits redraw the screen, success moves on; a cancel ends the reader's transaction or, where the device retries, collects again. */
    @Test
    fun pinEntry() {
        // A requested PIN starts the PIN pad and opens the PIN stage log once.
        start(PIN_ENTRY, data().copy(pinEntryStatus = PinEntryStatus.Requested))
        assertEquals(StartPinEntryEvent, events.first())
        assertEquals("open PIN", stageLogs.single())
        // After two digits, the redraw carries 2 asterisks, and its accessibility data gives the
        // previous count as 0.
        update { copy(pinEntryStatus = PinEntryStatus.Entered, pinAsterisks = 2) }
        val screen = (events.last() as PresentPinEntryEvent).model
        assertEquals(2, screen.pinAsterisks)
        assertEquals(PinEntryAccessibilityData(pinAsterisks = 2, previousPinAsterisks = 0), screen.accessibilityData)
        // Success plays the correct-PIN sound, moves to PROCESSING and closes the log with SUCCESS
        // and no reason.
        update { copy(pinEntryStatus = PinEntryStatus.Success, pinAsterisks = 4) }
        assertEquals(PinSound.CORRECT, (events.last() as PresentPinEntryEvent).model.pinSound)
        assertEquals(PROCESSING, coordinator.state)
        assertEquals("close PIN SUCCESS null", stageLogs.last())

        start(PIN_ENTRY, data().copy(pinEntryStatus = PinEntryStatus.Requested))
        // Without retry, a customer cancel ends the reader's transaction and closes the log as a
        // customer-cancelled failure.
        update { copy(pinEntryStatus = PinEntryStatus.Cancel) }
        assertEquals(HardwareTransactionCancelledEvent, events.last())
        assertEquals("close PIN FAILURE CUSTOMER_CANCELLED", stageLogs.last())

        // With retryUponPinCancel set, the same cancel leads to PREPARE_TO_COLLECT_AGAIN instead.
        start(PIN_ENTRY, data(retryUponPinCancel = true).copy(pinEntryStatus = PinEntryStatus.Requested))
        update { copy(pinEntryStatus = PinEntryStatus.Cancel) }
        assertEquals(PREPARE_TO_COLLECT_AGAIN, coordinator.state)
    }

    /** Remove card: the prompt repeats while the card is in (processing error on a cancelled girocard), done once it is out. */
    @Test
    fun removeCard() {
        val inserted = data().copy(cardSlotState = ContactCardSlotState.CARD_INSERTED_CORRECTLY)
        // Entry polls only the contact interface, although the device also supports NFC, and then
        // shows the prompt.
        start(REMOVE_CARD, inserted)
        assertEquals(StartPollingForCardStatusEvent(setOf(ReaderInterface.ICC)), events.first())
        assertEquals(PresentRemoveCardEvent(RemoveCardModel(amount, null, null)), events.last())
        // While the card is still in, the prompt is shown again with PROCESSING_ERROR once
        // sposGirocardEnabled and isCancelled are both set.
        update { copy(sposGirocardEnabled = true, isCancelled = true) }
        assertEquals(PresentRemoveCardEvent(RemoveCardModel(amount, null, RecoverableError.PROCESSING_ERROR)), events.last())
        // An empty slot ends in COLLECTION_COMPLETE, with the remove-card log opened once and
        // closed once.
        update { copy(cardSlotState = ContactCardSlotState.EMPTY) }
        assertEquals(COLLECTION_COMPLETE, coordinator.state)
        assertEquals(listOf("open remove card", "close remove card"), stageLogs)
    }

    /** Fleet prompts: only prompts the card lacks are asked; the answers join the authorisation data. */
    @Test
    fun fleetPrompting() {
        // DF30 asks for a vehicle id (category 2) and a driver id (category 4); the card carries the driver id (DF43).
        val authData = "DF3006130000230000" + "DF430443415244"
        // The prompt event lists only the prompt types still missing.
        start(FLEET_PROMPTING, data().copy(onlineAuthorizationData = authData))
        val asked = (events.single() as PresentFleetPromptingEvent).prompts
        assertEquals(listOf(FleetPromptType.VEHICLE_ID), asked.map { it.type })

        update {
            // The resolved answers replace onlineAuthorizationData; the expected value is the
            // original string with the collected answer appended as a further tag.
            copy(fleetPromptingStatus = FleetPromptingStatus.Completed(
                asked.resolveCollectedFleetPromptData(mapOf(FleetPromptType.VEHICLE_ID to "1234"), authData),
            ))
        }
        assertEquals(ONLINE_AUTHORIZATION, coordinator.state)
        assertEquals(authData + "DF410431323334", coordinator.data?.onlineAuthorizationData)

        // Without a DF30 request there is nothing to ask, so entry goes straight to
        // ONLINE_AUTHORIZATION.
        start(FLEET_PROMPTING, data().copy(onlineAuthorizationData = "DF430443415244"))
        assertEquals(ONLINE_AUTHORIZATION, coordinator.state)
    }

    /** Gift card bridge: the operation starts on entry; its result is handed on and ends the collection; cancels and timeouts reach it. */
    @Test
    fun giftCardOperationBridge() {
        val giftCard = data().copy(giftCardOperationType = GiftCardOperationType.CHECK_BALANCE, giftCardBrand = GiftCardBrand.GIVEX)
        // Entry resets the gift card state machine and then starts the operation.
        start(GIFT_CARD_OPERATION, giftCard)
        assertEquals(listOf("reset", "startOperation"), giftCardCalls)

        // A request from the reader to reset its card interface is acknowledged with an event.
        update { copy(interfaceResetRequired = true) }
        assertEquals(AcknowledgeRequestResetReadCardInterfaceEvent, events.last())
        val result = GiftCardOperationResult.Failure(GiftCardOperationFailureReason.CARD_EXPIRED, operationType = GiftCardOperationType.CHECK_BALANCE)
        // Any result, even a failure, is passed on in one event, and the collection finishes.
        update { copy(giftCardOperationResult = result) }
        assertEquals(GiftCardOperationCompleteEvent(result), events.last())
        assertEquals(FINISHED, coordinator.state)

        giftCardCalls.clear()
        // With a hardware cancel reason, moving to CANCEL tells the machine about the hardware
        // cancel and then resets it again.
        start(GIFT_CARD_OPERATION, giftCard.copy(cancelReason = CancelReason.HARDWARE_CANCELLED))
        coordinator.transitionTo(CANCEL)
        assertEquals(listOf("reset", "startOperation", "notifyHardwareCancel", "reset"), giftCardCalls)

        giftCardCalls.clear()
        start(GIFT_CARD_OPERATION, giftCard.copy(giftCardOperationType = GiftCardOperationType.REDEMPTION))
        // For a redemption, a successful charge finishes the collection.
        update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCharge) }
        assertEquals(FINISHED, coordinator.state)
        start(GIFT_CARD_OPERATION, giftCard)
        // A timeout reports a swipe timeout to the machine, then resets it.
        coordinator.transitionTo(TIMEOUT)
        assertEquals(listOf("onSwipeTimeout", "reset"), giftCardCalls.takeLast(2))
    }
}
