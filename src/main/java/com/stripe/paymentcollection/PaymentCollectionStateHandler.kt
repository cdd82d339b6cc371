package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.paymentcollection.PinEntryAccessibilityData
import com.stripe.hardware.paymentcollection.PinEntryModel
import com.stripe.hardware.paymentcollection.PinEntryRetryReason
import com.stripe.hardware.paymentcollection.PinSound
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger
import com.stripe.paymentcollection.metrics.PaymentCollectionDiscreteEventLogger
import com.stripe.paymentcollection.metrics.PaymentCollectionStageEventLogger
import com.stripe.statemachine.StateMachine

/**
 * Handles one [PaymentCollectionState] of the [PaymentCollectionCoordinator]: times the state while
 * it is current, hears every data update and yields the events the state produces.
 *
 * The coordinator hands in [eventDelegate] and the loggers when it registers the handler.
 */
abstract class PaymentCollectionStateHandler(
    state: PaymentCollectionState,
    private val timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger,
) : StateMachine.StateHandler<PaymentCollectionState, PaymentCollectionData>(state) {

    lateinit var eventDelegate: PaymentCollectionEventDelegate
    lateinit var stageEventLogger: PaymentCollectionStageEventLogger
    lateinit var discreteEventLogger: PaymentCollectionDiscreteEventLogger
    lateinit var cardChoiceSelectionLogger: CardChoiceSelectionLogger

    /** The collection's current data; null before the collection starts. */
    val data: PaymentCollectionData?
        @JvmName("currentData") get() = getData()

    /**
     * Starts the state's timer: when its time is up, the data is marked timed out (so the state's
     * exit and its logs see it) and the collection moves to TIMEOUT.
     */
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        timer.start(state, current) {
            data?.let { updateDataWithoutCallback(it.copy(isTimedOut = true)) }
            transitionTo(PaymentCollectionState.TIMEOUT, "$state timed out.")
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        timer.cancel()
    }

    final override fun onUpdate(new: PaymentCollectionData, old: PaymentCollectionData?) {
        onPaymentCollectionDataUpdate(new, old)
    }

    /**
     * Called on every data update while this state is current; [old] is null when there was no data.
     */
    open fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        val (new, previous) = data.findDiff(old)
        logger.d("$state: data updated", "new" to new, "old" to previous)
    }

    fun yieldEvent(event: PaymentCollectionEvent) {
        if (event.shouldLog) {
            logger.d("$state: yielding $event")
        }
        eventDelegate.onHandlePaymentCollectionEvent(event)
    }

    /**
     * Moves on to PROCESSING when the charge attempt already has a result, so a state that waits for
     * the customer does not hold a finished transaction.
     *
     * @return true when it moved on
     */
    fun checkForPrematureTransactionCompletionAndTransitionIfNeeded(data: PaymentCollectionData): Boolean =
        if (data.chargeAttempt != null) {
            transitionTo(PaymentCollectionState.PROCESSING, "Transaction completed before $state finished.")
            true
        } else {
            false
        }

    /**
     * Starts collecting the payment method.
     */
    fun startCollectionIfNeeded(data: PaymentCollectionData) {
        transitionTo(PaymentCollectionState.COLLECTION, "Starting collection.")
    }

    /** Shows the cart total while the POS has not started or confirmed the collection. */
    fun generateDisplayCartEvent(data: PaymentCollectionData) {
        yieldEvent(DisplayCartEvent(data.amount, data.selectedLanguage))
    }

    /** Asks the reader to take the PIN. */
    fun generateStartPinEntryEvent() {
        yieldEvent(StartPinEntryEvent)
    }

    /** Shows the PIN entry screen. */
    fun generateUserInteractionEvent(
        amount: Amount,
        pinAsterisks: Int,
        language: String?,
        pinEntryRetryReason: PinEntryRetryReason? = null,
        customerCancellationAllowed: Boolean,
        accessibilityData: PinEntryAccessibilityData,
        pinSound: PinSound,
        applicationName: String?,
        preferredAmount: Amount?,
    ) {
        yieldEvent(
            PresentPinEntryEvent(
                PinEntryModel(
                    amount = amount,
                    pinAsterisks = pinAsterisks,
                    language = language,
                    pinEntryRetryReason = pinEntryRetryReason,
                    customerCancellationAllowed = customerCancellationAllowed,
                    accessibilityData = accessibilityData,
                    pinSound = pinSound,
                    applicationName = applicationName,
                    preferredAmount = preferredAmount,
                ),
            ),
        )
    }

    /** Asks the reader to report the contact slot until the card is out. */
    fun sendEventToCheckCardUntilRemoved() {
        yieldEvent(StartPollingForCardStatusEvent(setOf(ReaderInterface.ICC)))
    }

    fun createPresentProcessingEvent(data: PaymentCollectionData): PresentProcessingEvent =
        PresentProcessingEvent(
            transactionType = data.transactionType,
            amount = data.amount,
            language = data.selectedLanguage,
            applicationLabel = data.applicationLabel,
        )
}
