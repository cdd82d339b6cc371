package com.stripe.transaction.coordinator

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardOperationFailureReason
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.audio.EmvAudioToneEmitter
import com.stripe.hardware.audio.TransactionAudioCapabilities
import com.stripe.hardware.paymentcollection.CollectionCompletedModel
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.hardware.paymentcollection.EditTipResult
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.hardware.paymentcollection.PaymentCollectionTimeoutResultDetails
import com.stripe.hardware.paymentcollection.PaymentMethodCollectionResult
import com.stripe.hardware.paymentcollection.PinEntryAccessibilityData
import com.stripe.hardware.paymentcollection.PinEntryModel
import com.stripe.hardware.paymentcollection.PinSound
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.hardware.paymentcollection.UnrecoverableError
import com.stripe.hardware.paymentcollection.UnrecoverableErrorModel
import com.stripe.hardware.status.AudioAlertType
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.TransactionRepository
import com.stripe.transaction.TransactionStateSummary
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The transaction coordinator turns what a payment collection shows and asks for into the
 * transaction's screens, and the customer's actions into answers to the pending requests.
 */
class TransactionCoordinatorTest {
    private val screen = MutableStateFlow<TransactionStateSummary>(TransactionStateSummary.Empty)
    private val updates = mutableListOf<Triple<TransactionStateSummary, Boolean, Duration?>>()
    private val calls = mutableListOf<String>()

    /** Answers the members the coordinator reads; the rest of the repository is not used here. */
    private val transactionRepository = Proxy.newProxyInstance(
        TransactionRepository::class.java.classLoader,
        arrayOf(TransactionRepository::class.java),
    ) { _, method, _ ->
        when (method.name) {
            "getTransactionStateSummaryFlow" -> screen
            "getNonCardPaymentMethodType" -> null
            "clearTransactionContext" -> { calls += "clear context"; Unit }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as TransactionRepository

    private val stateUpdater = object : SummaryStateUpdater {
        var pendingEmpty = false
        override fun isPausing() = false
        override fun isPendingTransitionToEmpty() = pendingEmpty
        override fun update(state: TransactionStateSummary, ignoreMinTime: Boolean, delay: Duration?) {
            updates += Triple(state, ignoreMinTime, delay)
            screen.value = state
        }
    }


    private val coordinator = TransactionCoordinator(
        transactionRepository = transactionRepository,
        emvAudioToneEmitter = object : EmvAudioToneEmitter {
            override fun emitAudioTone(audioAlertType: AudioAlertType) { calls += "tone" }
        },
        transactionAudioCapabilities = object : TransactionAudioCapabilities {
            override fun shouldPlayPaymentsAudioTones() = true
        },
        chargeSummaryHandler = { true },
        transactionCollectionCompletedCallback = { calls += "collection completed" },
        logger = NoTraces,
        readerTransactionRepository = object : ReaderTransactionRepository {
            override fun onCancelled() { calls += "reader cancelled" }
            override fun onTimeout() { calls += "reader timeout" }
        },
        transactionSummaryDelayProvider = { 3.seconds },
        stateUpdater = stateUpdater,
    )

    private fun completed(result: PaymentCollectionResultType) =
        CollectionCompletedModel(result, TransactionType.CHARGE, PaymentCollectionTimeoutResultDetails(), skipUiReset = false)

    /** A collection screen takes the customer's answer once; a cancel reaches every pending request and ends on Empty. */
    @Test
    fun collectionRequestAnsweredByUserActions() {
        val answers = mutableListOf<Disposition<PaymentMethodCollectionResult>>()
        val model = CollectionModel(
            TransactionType.CHARGE, Amount(1000, CurrencyCode.USD), null, null, setOf(ReaderInterface.NFC),
            ContactCardSlotState.EMPTY, true, true, null, emptyList(), false, null, false,
        )
        coordinator.onRequestPaymentMethodCollection(model) { answers += it }
        assertEquals(TransactionStateSummary.Collect(model), screen.value)

        coordinator.onTransactionUserAction(TransactionUserAction.ResetTipSelection)
        coordinator.onTransactionUserAction(TransactionUserAction.ResetTipSelection)
        assertEquals(listOf<Disposition<PaymentMethodCollectionResult>>(Disposition.Completed(EditTipResult)), answers)

        val pinCancel = mutableListOf<Disposition<Int>>()
        coordinator.onRequestApplicationSelection(com.stripe.hardware.paymentcollection.ApplicationSelectionModel(Amount(1000, CurrencyCode.USD), emptyList(), null)) { pinCancel += it }
        stateUpdater.pendingEmpty = true
        coordinator.onTransactionUserAction(TransactionUserAction.CancelRequested)
        assertEquals(listOf<Disposition<Int>>(Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED)), pinCancel)
        assertEquals(Triple(TransactionStateSummary.Empty, true, null), updates.last())
    }

    /** A cancel pressed on the PIN entry screen reaches the PIN request, so the reader stops waiting for the PIN. */
    @Test
    fun pinEntryCanceledByUser() {
        val cancels = mutableListOf<Disposition<Unit>>()
        val model = PinEntryModel(
            Amount(1000, CurrencyCode.USD), 0, null, null, true, PinEntryAccessibilityData(0, null), PinSound.NONE, null, null,
        )
        coordinator.onRequestPinEntry(model) { cancels += it }
        assertEquals(TransactionStateSummary.Pin(model), screen.value)

        coordinator.onTransactionUserAction(TransactionUserAction.CancelRequested)
        assertEquals(listOf<Disposition<Unit>>(Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED)), cancels)
    }

    /** A charge result is summarised for a while; a declined gift card with a known code shows the failure instead. */
    @Test
    fun chargeSummaries() {
        coordinator.onChargeSummary(ChargeAttempt.CompletedAttempt.SuccessfulCharge, "VISA")
        assertEquals(
            Triple(TransactionStateSummary.ChargeSummary(ChargeAttempt.CompletedAttempt.SuccessfulCharge, true, null, false, "VISA"), false, 3.seconds),
            updates.last(),
        )

        val balance = Amount(120, CurrencyCode.USD)
        coordinator.onChargeSummary(ChargeAttempt.CompletedAttempt.DeclinedGiftCardCharge("insufficient_funds", balance), null)
        assertEquals(
            TransactionStateSummary.GiftCardOperationFailure(GiftCardOperationType.REDEMPTION, GiftCardOperationFailureReason.INSUFFICIENT_BALANCE, balance),
            screen.value,
        )
        coordinator.onCollectionComplete(completed(PaymentCollectionResultType.SUCCESS))
        assertTrue(screen.value is TransactionStateSummary.GiftCardOperationFailure)
        coordinator.onTransactionUserAction(TransactionUserAction.CancelRequested)
        assertEquals(TransactionStateSummary.Empty, screen.value)

        coordinator.onChargeSummary(ChargeAttempt.CompletedAttempt.DeclinedGiftCardCharge("do_not_honor", null), null)
        assertTrue(screen.value is TransactionStateSummary.ChargeSummary)
    }

    /** How a collection ended decides the screen: success resets, failure and timeout are summarised first, SCA keeps going. */
    @Test
    fun collectionEndings() {
        coordinator.onCollectionComplete(completed(PaymentCollectionResultType.SUCCESS))
        assertEquals(listOf("clear context", "collection completed"), calls)
        assertEquals(TransactionStateSummary.Empty, screen.value)

        updates.clear()
        coordinator.onCollectionComplete(completed(PaymentCollectionResultType.DEVICE_FAILURE))
        assertEquals(
            Triple(TransactionStateSummary.UnrecoverableError(UnrecoverableErrorModel(UnrecoverableError.DEVICE_FAILURE)), false, 3.seconds),
            updates.first(),
        )
        assertEquals(Triple(TransactionStateSummary.Empty, false, null), updates.last())

        calls.clear()
        coordinator.onCollectionComplete(completed(PaymentCollectionResultType.TIMEOUT))
        assertEquals(listOf("reader timeout", "clear context", "collection completed"), calls)

        calls.clear()
        coordinator.onCollectionComplete(completed(PaymentCollectionResultType.SCA_NEEDED))
        assertEquals(TransactionStateSummary.Processing(TransactionType.CHARGE, null, null, null), screen.value)
        assertTrue(calls.isEmpty())
    }
}
