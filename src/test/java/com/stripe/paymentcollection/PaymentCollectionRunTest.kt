/*
 * Drives whole payment collections through a PaymentCollectionCoordinator wired with the full
 * handler list, a real state timer on a test scope, and loggers that record state transitions.
 * Every event the coordinator emits goes both into a history list for assertions and into a queue.
 * The answer helper drains that queue by feeding back data updates, playing the reader and the
 * authorisation reply. Each test seeds data, moves to the pre-collection cart and confirms, then
 * pushes data changes with update and checks the state, the emitted events and the final completed
 * result.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.AccountType
import com.stripe.hardware.emv.Application
import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.hardware.tipping.TippingSelectionModel
import com.stripe.hardware.tipping.TippingSelectionResult
import com.stripe.hardware.tipping.TippingSelectionType
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.DISPLAY_CART_PRE_COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.FINISHED
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger
import com.stripe.paymentcollection.metrics.PaymentCollectionDiscreteEventLogger
import com.stripe.paymentcollection.metrics.PaymentCollectionStageEventLogger
import com.stripe.paymentcollection.tipping.TippingState
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.PaymentCollectionDeviceCapability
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
 * Runs whole payment collections through the coordinator and all its handlers, with the test
 * playing the reader (card tapped, inserted, removed, transaction ended) and the payment network
 * (authorisation answered).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PaymentCollectionRunTest {
    /**
     * The states reached, in order, taken from the "to" tag of info-level log lines.
     */
    private val transitions = mutableListOf<String>()
    private val logger = PaymentCollectionLogger(object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun v(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun d(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun i(message: String, vararg tags: Pair<String, Any?>) {
            // Only info messages are inspected, and only the value of their "to" tag is kept as a
            // string.
            tags.firstOrNull { it.first == "to" }?.let { transitions += it.second.toString() }
        }
        override fun w(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun e(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) = Unit
        override fun startOperation(trace: ApplicationTrace, identifier: String) = Unit
        override fun endOperation(result: ApplicationTraceResult, identifier: String) = Unit
    })
    /**
     * Virtual time: timeouts started by the timer run only when the tests advance this scope.
     */
    private val scope = TestScope()
    /**
     * Uses the default timeout supplier, so states get the same timeouts the timer test measures.
     */
    private val timer = DefaultPaymentCollectionStateTimer(scope, DefaultPaymentCollectionTimeoutSupplier(), logger)
    /**
     * The events list keeps every event for the assertions; the pending queue holds those not yet
     * answered.
     */
    private val events = mutableListOf<PaymentCollectionEvent>()
    private val pending = ArrayDeque<PaymentCollectionEvent>()

    /**
     * Builds a java.lang.reflect.Proxy on which every method call returns Unit. This only fits
     * interfaces whose called methods return nothing.
     */
    private inline fun <reified T> noOp(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    /**
     * The language chooser given to LanguageSelectionHandler returns the first card code that is
     * fr or nl, or null if there is none.
     */
    private val coordinator = PaymentCollectionCoordinator(
        handlers = listOf(
            DisplayCartPreCollectionHandler(timer, logger),
            CollectionHandler(timer, logger),
            ProcessingHandler(timer, logger),
            ApplicationSelectionHandler(timer, logger),
            LanguageSelectionHandler(timer, { codes -> codes.firstOrNull { it in setOf("fr", "nl") } }, logger),
            AccountSelectionHandler(timer, logger),
            PinEntryHandler(timer, logger),
            PaymentConfirmationHandler(timer, logger),
            OnlineAuthorizationHandler(timer, logger),
            OnlineConfirmationHandler(timer, logger),
            DynamicCurrencyConversionSelectionHandler(timer, logger),
            TippingSelectionHandler(timer, logger),
            PassthroughConfirmationHandler(timer, logger),
            CollectionCompleteHandler(timer, logger),
            DisplayCartPostCollectionHandler(timer, logger),
            RemoveCardHandler(timer, logger),
            PrepareToCollectAgainHandler(timer, logger),
            ResetInterfacesHandler(timer, logger),
            CancelHandler(timer, logger),
            TimeoutHandler(timer, logger),
            FinishedHandler(timer, logger),
        ),
        eventDelegate = { events += it; pending += it },
        stageEventLogger = noOp<PaymentCollectionStageEventLogger>(),
        discreteEventLogger = noOp<PaymentCollectionDiscreteEventLogger>(),
        cardChoiceSelectionLogger = noOp<CardChoiceSelectionLogger>(),
        logger = logger,
    )

    /**
     * 23.50 EUR; the tip test adds 350 to this to get 2700.
     */
    private val amount = Amount(2350, CurrencyCode.EUR)

    /** A contactless tap's authorisation data: POS entry mode 07 (NFC). */
    private val tapTlv = "9F390107"

    /**
     * Applies the change to the coordinator's current data and passes it to updateData, which runs
     * the handlers. The data!! call means a collection must be seeded first.
     */
    private fun update(change: PaymentCollectionData.() -> PaymentCollectionData) =
        coordinator.updateData(coordinator.data!!.change())

    /** The reader and the network answer what the collection asked for, until nothing is left. */
    private fun answer(approve: Boolean = true) {
        // Each answer can make the coordinator emit more events into the queue, so the loop runs
        // until those are answered too.
        while (pending.isNotEmpty()) {
            when (val event = pending.removeFirst()) {
                is ConfigureReaderEvent -> update { copy(isWaitingForCard = true) }
                is RequestOnlineAuthorisationEvent -> if (approve) {
                    // Without approval the authorisation request is left unanswered, which the
                    // timeout test relies on.
                    update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCharge) }
                }
                // The reply to a hardware cancel is a TERMINATED result; the cancel test needs
                // this to reach CANCELLED.
                HardwareTransactionCancelledEvent -> update { copy(hardwareTransactionResult = TransactionResult.Result.TERMINATED) }
                else -> Unit
            }
        }
    }

    private fun startCollection(
        tippingState: TippingState = TippingState.Ineligible,
        transactionType: TransactionType = TransactionType.CHARGE,
    ) {
        // Seeds the data without running any handler, so nothing reacts before the first
        // transition.
        coordinator.updateDataWithoutCallback(
            PaymentCollectionData(
                PaymentCollectionDeviceCapability(
                    directlyControlsScreenInput = true,
                    endCollectionOnPinEntryDeviceFailure = false,
                    retryUponPinCancel = false,
                    supportedInterface = setOf(ReaderInterface.ICC, ReaderInterface.NFC, ReaderInterface.MAGSTRIPE),
                ),
                amount,
                transactionType = transactionType,
                tippingState = tippingState,
            ),
        )
        // The first state entered is the pre-collection cart.
        coordinator.transitionTo(DISPLAY_CART_PRE_COLLECTION)
        // Confirming moves on to COLLECTION, or to tip selection when a tip is needed, and emits
        // the reader configuration.
        update { copy(confirmedCollection = true) }
        // Answers the reader configuration, so the collection is left waiting for a card.
        answer()
    }

    /**
     * single() fails the test if the collection completed zero times or more than once.
     */
    private fun completedResult() = events.filterIsInstance<CollectionCompletedEvent>().single().model.result

    /** Tap -> online authorisation -> approval: the collection ends SUCCESS, the reader set up for the device's interfaces. */
    @Test
    fun tapIsAuthorisedAndApproved() {
        startCollection()
        assertEquals(COLLECTION, coordinator.state)
        val config = events.filterIsInstance<ConfigureReaderEvent>().single().config
        // Compared as sets, so the order of interfaces does not matter; CHARGE online keeps all
        // three the device supports.
        assertEquals(setOf(ReaderInterface.MAGSTRIPE, ReaderInterface.ICC, ReaderInterface.NFC), config.supportedReaderInterface)
        assertEquals(amount, config.requestedAmount)
        // The last payment method screen shows the reader waiting, set by answering the
        // configuration.
        assertTrue(events.filterIsInstance<PresentPaymentMethodEvent>().last().model.isWaitingForCard)

        // Authorisation data from the reader moves the collection to online authorisation, which
        // requests it with the same TLV.
        update { copy(onlineAuthorizationData = tapTlv) }
        assertEquals(RequestOnlineAuthorisationEvent(tapTlv), events.last())
        answer()

        assertEquals(FINISHED, coordinator.state)
        assertEquals(PaymentCollectionResultType.SUCCESS, completedResult())
        // A tap has no card slot, so the path skips card removal and goes straight from completion
        // to FINISHED.
        assertEquals(
            listOf(
                "DISPLAY_CART_PRE_COLLECTION", "COLLECTION", "PROCESSING", "ONLINE_AUTHORIZATION",
                "ONLINE_CONFIRMATION", "COLLECTION_COMPLETE", "FINISHED",
            ),
            transitions,
        )
    }

    /**
     * An inserted card with two applications: the cardholder picks one, its language preference is
     * taken, the cardholder picks the account it asks for, and after approval the card is asked out;
     * the collection finishes once the slot is empty.
     */
    @Test
    fun insertedCardPicksApplicationAndIsRemovedBeforeFinishing() {
        startCollection()
        val applications = listOf(
            Application("Credit", "A0000000041010", 1, listOf("de"), false, false),
            Application("Debit", "A0000000043060", 2, listOf("en", "fr"), true, false),
        )
        // Two applications on an inserted card open application selection rather than being chosen
        // automatically.
        update { copy(cardSlotState = ContactCardSlotState.CARD_INSERTED_CORRECTLY, applicationList = applications) }
        assertEquals(PaymentCollectionState.APPLICATION_SELECTION, coordinator.state)
        assertEquals(applications, (events.last() as PresentApplicationSelectionEvent).model.applications)

        // Index 1 is Debit, whose languages are en and fr. The chooser picks fr, then account
        // selection offers every AccountType.
        update { copy(selectedApplicationIndex = 1) }
        assertEquals(PaymentCollectionState.ACCOUNT_SELECTION, coordinator.state)
        assertTrue(SelectApplicationEvent(1) in events && SelectLanguageEvent("fr") in events)
        assertEquals(AccountType.entries, (events.last() as PresentAccountTypeSelectionEvent).model.accountTypes)

        update { copy(selectedAccountType = AccountType.SAVINGS) }
        assertEquals(PaymentCollectionState.PROCESSING, coordinator.state)
        assertTrue(SelectAccountTypeEvent(AccountType.SAVINGS) in events)
        // The processing screen carries the chosen language fr and the chosen application's label
        // Debit.
        assertEquals(PresentProcessingEvent(TransactionType.CHARGE, amount, "fr", "Debit"), events.last())

        update { copy(onlineAuthorizationData = "9F390105") }
        answer()
        // An inserted card is asked out after approval; the collection does not complete while the
        // card is still in the slot.
        assertEquals(PaymentCollectionState.REMOVE_CARD, coordinator.state)
        assertTrue(events.none { it is CollectionCompletedEvent })

        update { copy(cardSlotState = ContactCardSlotState.EMPTY) }
        assertEquals(PaymentCollectionResultType.SUCCESS, completedResult())
    }

    /**
     * A bad read asks for the card out, then collects again; so does an interface reset the reader asks for; a
     * cancel ends once the reader stopped.
     */
    @Test
    fun badReadCollectsAgainAndCancelEnds() {
        startCollection()
        // A bad read on an inserted card goes to PREPARE_TO_COLLECT_AGAIN.
        update { copy(cardSlotState = ContactCardSlotState.CARD_INSERTED_CORRECTLY, badCardRead = true) }
        assertEquals(PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN, coordinator.state)
        // Once the slot is empty the reader is configured again, which is the second configure
        // event, and badCardRead is cleared.
        update { copy(cardSlotState = ContactCardSlotState.EMPTY) }
        answer()
        assertEquals(COLLECTION, coordinator.state)
        assertEquals(2, events.count { it is ConfigureReaderEvent })
        assertEquals(false, coordinator.data!!.badCardRead)

        // The reader asking for an interface reset is acknowledged. Clearing the request returns
        // to COLLECTION and sends a third reader configuration.
        update { copy(interfaceResetRequired = true) }
        assertEquals(AcknowledgeRequestResetReadCardInterfaceEvent, events.last())
        update { copy(interfaceResetRequired = false) }
        assertEquals(COLLECTION, coordinator.state)
        assertEquals(3, events.count { it is ConfigureReaderEvent })

        // A customer cancel waits in CANCEL until the hardware cancel is answered with TERMINATED,
        // then completes as CANCELLED.
        update { copy(isCancelled = true, cancelReason = CancelReason.CUSTOMER_CANCELLED) }
        assertEquals(PaymentCollectionState.CANCEL, coordinator.state)
        answer()
        assertEquals(PaymentCollectionResultType.CANCELLED, completedResult())
    }

    /** A tip asked for first: the reader is stopped, and the tip chosen is added to the amount the reader is set up for. */
    @Test
    fun tipIsAddedBeforeCollecting() {
        // A needed tip comes before collection: the reader is stopped and the tip screen gets the
        // amount twice, with false.
        startCollection(TippingState.SelectionNeeded)
        assertEquals(PaymentCollectionState.TIPPING_SELECTION, coordinator.state)
        assertEquals(TippingSelectionEvent(TippingSelectionModel(amount, amount, false)), events.last())
        assertTrue(StopReaderEvent(CancellationPhase.COLLECTION) in events)

        val tip = Amount(350, CurrencyCode.EUR)
        // Completing tip selection returns to COLLECTION and configures the reader for 2350 + 350
        // = 2700 EUR.
        update { copy(tippingState = TippingState.Completed(TippingSelectionResult(tip, TippingSelectionType.SELECTED_PERCENTAGE))) }
        assertEquals(COLLECTION, coordinator.state)
        assertEquals(Amount(2700, CurrencyCode.EUR), events.filterIsInstance<ConfigureReaderEvent>().last().config.requestedAmount)
        // Base amount and tip are kept apart in the data even though the reader gets their sum.
        assertEquals(amount to tip, coordinator.data!!.baseAmount to coordinator.data!!.tipAmount)
    }

    /** A swipe collected for passthrough is handed on for confirmation; the accepted data completes the collection. */
    @Test
    fun passthroughSwipeIsConfirmed() {
        // Magstripe passthrough asks the reader for the swipe interface only.
        startCollection(transactionType = TransactionType.MAGSTRIPE_PASSTHROUGH)
        assertEquals(setOf(ReaderInterface.MAGSTRIPE), events.filterIsInstance<ConfigureReaderEvent>().single().config.supportedReaderInterface)

        // A swipe read is handed on for confirmation instead of being authorised.
        update { copy(magStripeReadResult = MagStripeReadSuccess()) }
        assertEquals(PassthroughConfirmationRequestEvent(MagStripeReadSuccess()), events.last())
        // Accepting the collected data completes the collection as SUCCESS.
        update { copy(chargeAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCollectedData) }
        assertEquals(PaymentCollectionResultType.SUCCESS, completedResult())
    }

    /** An authorisation answer that offers currency conversion: the cardholder's choice is authorised again. */
    @Test
    fun currencyChoiceIsAuthorisedAgain() {
        startCollection()
        update { copy(onlineAuthorizationData = tapTlv) }
        // The authorisation reply asking for currency conversion opens DCC selection.
        update { copy(dynamicCurrencyConversionSelectionStatus = DynamicCurrencyConversionSelectionStatus.Requested) }
        assertEquals(PaymentCollectionState.DCC_SELECTION, coordinator.state)
        assertTrue(events.last() is PresentDynamicCurrencyConversionSelectionEvent)

        // The cardholder's choice triggers a second authorisation request.
        update {
            copy(dynamicCurrencyConversionSelectionStatus = DynamicCurrencyConversionSelectionStatus.DynamicCurrencyConversionSelected(true))
        }
        assertEquals(2, events.count { it is RequestOnlineAuthorisationEvent })
        answer()
        assertEquals(PaymentCollectionResultType.SUCCESS, completedResult())
    }

    /** No authorisation answer within its time: the reader is stopped and the collection ends TIMEOUT. */
    @Test
    fun unansweredAuthorisationTimesOut() {
        startCollection()
        update { copy(onlineAuthorizationData = tapTlv) }
        // With no approval the collection stays in online authorisation.
        answer(approve = false)
        assertEquals(PaymentCollectionState.ONLINE_AUTHORIZATION, coordinator.state)

        // 61 s is past the online authorisation timeout, which fires between 59 s and 60.001 s in
        // the timer test. runCurrent then runs anything due at that moment.
        scope.advanceTimeBy(61.seconds)
        scope.runCurrent()
        // The timeout cancels the hardware transaction and finishes with a TIMEOUT result.
        assertTrue(HardwareTransactionCancelledEvent in events)
        assertEquals(FINISHED, coordinator.state)
        assertEquals(PaymentCollectionResultType.TIMEOUT, completedResult())
    }
}
