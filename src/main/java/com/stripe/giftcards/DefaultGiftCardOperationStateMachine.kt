/*
 * Runs one gift card operation at a time as a state machine over GiftCardOperationState, holding a
 * single GiftCardOperationData. Each public event method from the reader or the merchant first
 * checks that the machine is active, meaning not EMPTY, and often that a specific state is
 * current. It then replaces the data with a modified copy through updateData. The per-state
 * handlers registered at construction look at the new and old data and call transitionTo; for
 * example, ConfigureReaderHandler moves to AWAITING_CARD_SWIPE once isWaitingForCard is set.
 * startOperation is refused while any state other than EMPTY is current.
 */
package com.stripe.giftcards

import com.stripe.currency.Amount
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.statemachine.StateMachine

internal class DefaultGiftCardOperationStateMachine(
    emptyHandler: EmptyHandler,
    configureReaderHandler: ConfigureReaderHandler,
    awaitingCardSwipeHandler: AwaitingCardSwipeHandler,
    manualEntryNumberHandler: ManualEntryNumberHandler,
    manualEntryPinHandler: ManualEntryPinHandler,
    executingOperationHandler: ExecutingOperationHandler,
    finishedHandler: FinishedHandler,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : StateMachine<GiftCardOperationState, GiftCardOperationData>(),
    GiftCardOperationStateMachine {

    /**
     * Constructor parameters are copied into fields so that registerHandlers, a member function,
     * can reach them.
     */
    private val emptyHandler = emptyHandler
    private val configureReaderHandler = configureReaderHandler
    private val awaitingCardSwipeHandler = awaitingCardSwipeHandler
    private val manualEntryNumberHandler = manualEntryNumberHandler
    private val manualEntryPinHandler = manualEntryPinHandler
    private val executingOperationHandler = executingOperationHandler
    private val finishedHandler = finishedHandler

    /**
     * Handlers are registered before the first transition, so the handler for EMPTY is in place
     * when the machine enters its starting state.
     */
    init {
        registerHandlers()
        transitionTo(GiftCardOperationState.EMPTY)
    }

    /**
     * Logs each transition with its reason and, when data exists, the operation type.
     */
    override fun onStateChanging(
        to: GiftCardOperationState,
        from: GiftCardOperationState?,
        data: GiftCardOperationData?,
        reason: String?
    ) {
        logger.i(
            "onStateChanged: ${from?.name} -> ${to.name}: $reason",
            GIFT_CARD_LOGGING_TAG,
            "from" to from?.name,
            "to" to to.name,
            "reason" to reason,
            "operationType" to data?.operationType,
        )
    }

    /**
     * EMPTY means no operation is running, and most event methods below return early in that
     * state.
     */
    override fun isActive(): Boolean = state != GiftCardOperationState.EMPTY

    /**
     * Records a HARDWARE_CANCELLED failure at the current state and stops waiting for a card; no
     * transition is made here. If there is no data, nothing happens.
     */
    override fun notifyHardwareCancel() {
        if (!isActive()) {
            return
        }

        data?.let { data ->
            logger.i(
                "Gift card operation hardware cancelled",
                GIFT_CARD_LOGGING_TAG,
                "state" to state?.name,
                "operationType" to data.operationType,
            )
            updateData(
                data.copy(
                    isWaitingForCard = false,
                    operationResult = GiftCardOperationResult.Failure(
                        reason = GiftCardOperationFailureReason.HARDWARE_CANCELLED,
                        failedAtState = state ?: GiftCardOperationState.EMPTY,
                        operationType = data.operationType,
                    ),
                )
            )
        }
    }

    override fun notifyMerchantCancel() {
        if (!isActive()) {
            return
        }

        // The isMerchantCancelled check makes repeated cancels a no-op, so the log and the update
        // happen only once per operation.
        data?.let { data ->
            if (!data.isMerchantCancelled) {
                logger.i(
                    "Gift card operation merchant cancelled",
                    GIFT_CARD_LOGGING_TAG,
                    "state" to state?.name,
                    "operationType" to data.operationType,
                )
                updateData(data.copy(isWaitingForCard = false, isMerchantCancelled = true))
            }
        }
    }

    override fun onGiftCardNumberEntered(number: String) {
        if (!isActive() || state != GiftCardOperationState.MANUAL_ENTRY_NUMBER) {
            return
        }

        data?.let { data ->
            // Keep only digits; fewer than 12 digits counts as no number entered.
            val normalized = number.filter { it.isDigit() }.takeIf { it.length >= 12 }
            updateData(data.copy(cardNumber = normalized))
        }
    }

    override fun onGiftCardPinEntered(pin: String?) {
        if (!isActive() || state != GiftCardOperationState.MANUAL_ENTRY_PIN) {
            return
        }

        data?.let { data ->
            // Keep only digits; a PIN without digits is stored as null.
            val normalized = pin?.filter { it.isDigit() }.takeIf { !it.isNullOrBlank() }
            // pinEntryComplete is true when pin is null or yields digits. "12a4" is stored as
            // "124" and marked complete. "--" filters to empty, so it is stored as null and marked
            // not complete. A null pin is marked complete with no PIN.
            updateData(
                data.copy(
                    pin = normalized,
                    pinEntryComplete = pin == null || normalized != null,
                )
            )
        }
    }

    /**
     * Accepted in any active state. Setting encryptedTrackData while clearing isWaitingForCard and
     * manualEntryRequested lets AwaitingCardSwipeHandler move to EXECUTING_OPERATION and not to
     * MANUAL_ENTRY_NUMBER.
     */
    override fun onMagStripeSwipe(encryptedTrackData: GiftCardCollectionData.EncryptedTrackData) {
        if (!isActive()) {
            return
        }

        data?.let { data ->
            logger.i(
                "Gift card operation received magstripe swipe",
                GIFT_CARD_LOGGING_TAG,
                "operationType" to data.operationType,
            )
            updateData(
                data.copy(
                    isWaitingForCard = false,
                    swipeError = null,
                    encryptedTrackData = encryptedTrackData,
                    manualEntryRequested = false,
                )
            )
        }
    }

    /**
     * Only accepted while awaiting a swipe. Clearing encryptedTrackData ensures that
     * AwaitingCardSwipeHandler takes only its manual entry branch.
     */
    override fun onManualEntryRequested() {
        if (!isActive() || state != GiftCardOperationState.AWAITING_CARD_SWIPE) {
            return
        }

        data?.let { data ->
            updateData(
                data.copy(
                    isWaitingForCard = false,
                    swipeError = null,
                    encryptedTrackData = null,
                    manualEntryRequested = true,
                )
            )
        }
    }

    /**
     * Stores the given result in the data; no transition is made here.
     */
    override fun onOperationComplete(result: GiftCardOperationResult) {
        if (!isActive()) {
            return
        }

        data?.let { data ->
            logger.i(
                "Gift card operation completed",
                GIFT_CARD_LOGGING_TAG,
                "operationType" to data.operationType,
                "result" to result,
            )
            updateData(data.copy(operationResult = result))
        }
    }

    override fun onSwipeError(error: GiftCardSwipeError) {
        if (!isActive()) {
            return
        }

        data?.let { data ->
            when (error) {
                // BAD_SWIPE restarts from CONFIGURE_READER in any active state.
                GiftCardSwipeError.BAD_SWIPE -> {
                    logger.w(
                        "Gift card operation swipe failed",
                        GIFT_CARD_LOGGING_TAG,
                        "state" to state?.name,
                        "operationType" to data.operationType,
                    )
                    restartOperation()
                }

                // TRY_AGAIN counts only while awaiting a swipe. Setting isWaitingForCard to true
                // and encryptedTrackData to null keeps AwaitingCardSwipeHandler from executing.
                // The change of swipeError to TRY_AGAIN makes that handler show the retry prompt
                // once.
                GiftCardSwipeError.TRY_AGAIN -> {
                    if (state != GiftCardOperationState.AWAITING_CARD_SWIPE) {
                        return
                    }

                    updateData(
                        data.copy(
                            isWaitingForCard = true,
                            swipeError = error,
                            encryptedTrackData = null,
                        )
                    )
                }
            }
        }
    }

    /**
     * The warning is logged before failAt runs its active check, so a timeout is logged even when
     * no operation is active. The failure itself is recorded only while active.
     */
    override fun onSwipeTimeout() {
        logger.w(
            "Gift card operation swipe timed out",
            GIFT_CARD_LOGGING_TAG,
            "state" to state?.name,
            "operationType" to data?.operationType,
        )
        failAt(GiftCardOperationFailureReason.SWIPE_TIMEOUT)
    }

    override fun onWaitingForCardSwipe() {
        if (!isActive()) {
            return
        }

        data?.let { data ->
            if (state == GiftCardOperationState.CONFIGURE_READER) {
                logger.i(
                    "Gift card operation waiting for card swipe",
                    GIFT_CARD_LOGGING_TAG,
                    "operationType" to data.operationType,
                )
                updateData(data.copy(isWaitingForCard = true))
            }
        }
    }

    /**
     * Returns to EMPTY, after which startOperation is accepted again.
     */
    override fun reset() {
        transitionTo(GiftCardOperationState.EMPTY)
    }

    override fun startOperation(
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?,
    ) {
        // A start that arrives during a running operation is dropped with a warning, not queued.
        if (isActive()) {
            logger.w(
                "Ignoring gift card operation start while state machine is active",
                GIFT_CARD_LOGGING_TAG,
                "state" to state?.name,
                "operationType" to operationType,
            )
            return
        }

        logger.i(
            "Starting gift card operation state machine",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to operationType,
            "hasAmount" to (amount != null),
        )
        // The data is set before the transition, so the reader configuration works from this
        // operation's data and not from what a previous operation left behind.
        updateData(
            GiftCardOperationData(
                operationType = operationType,
                brand = brand,
                loadAmount = amount,
            )
        )
        transitionTo(GiftCardOperationState.CONFIGURE_READER)
    }

    /**
     * Builds the same failure shape as notifyHardwareCancel for a given reason. Within this class
     * only onSwipeTimeout calls it.
     */
    private fun failAt(reason: GiftCardOperationFailureReason) {
        if (!isActive()) {
            return
        }

        data?.let { data ->
            val failedState = state ?: GiftCardOperationState.EMPTY
            logger.w(
                "Failing gift card operation",
                GIFT_CARD_LOGGING_TAG,
                "reason" to reason,
                "failedAtState" to failedState,
                "operationType" to data.operationType,
            )
            updateData(
                data.copy(
                    isWaitingForCard = false,
                    operationResult = GiftCardOperationResult.Failure(
                        reason = reason,
                        failedAtState = failedState,
                        operationType = data.operationType,
                    ),
                )
            )
        }
    }

    private fun restartOperation() {
        if (!isActive()) {
            return
        }

        data?.let { data ->
            logger.i(
                "Restarting gift card operation after swipe failure",
                GIFT_CARD_LOGGING_TAG,
                "operationType" to data.operationType,
            )
            // The BAD_SWIPE value stays in the data through reconfiguration. When
            // AWAITING_CARD_SWIPE is entered again, AwaitingCardSwipeHandler passes it to
            // toSwipePrompt, because onWaitingForCardSwipe does not clear it. Re-entering
            // CONFIGURE_READER makes ConfigureReaderHandler set up the reader again.
            updateData(
                data.copy(
                    isWaitingForCard = false,
                    swipeError = GiftCardSwipeError.BAD_SWIPE,
                    encryptedTrackData = null,
                )
            )
            transitionTo(GiftCardOperationState.CONFIGURE_READER)
        }
    }

    private fun registerHandlers() {
        emptyHandler.register(this)
        configureReaderHandler.register(this)
        awaitingCardSwipeHandler.register(this)
        manualEntryNumberHandler.register(this)
        manualEntryPinHandler.register(this)
        executingOperationHandler.register(this)
        finishedHandler.register(this)
    }
}
