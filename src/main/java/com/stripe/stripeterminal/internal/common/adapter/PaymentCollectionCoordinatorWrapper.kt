/*
 * Runs one payment collection at a time for a reader adapter and passes the collection's events
 * back to the reader that started it. Every entry point (startCollection, update) and the state
 * timer dispatch onto one coroutine scope backed by a single daemon thread, so their blocks never
 * run in parallel. startCollection must come first: it sets the reader that receives events and
 * installs the data that later update calls change. Events from the coordinator and from the gift
 * card state machine both go through the shared reader field, which is read at each event.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.locale.DefaultLocaleManager
import com.stripe.giftcards.dagger.GiftCardOperationStateMachineModule
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.paymentcollection.AccountSelectionHandler
import com.stripe.paymentcollection.ApplicationSelectionHandler
import com.stripe.paymentcollection.CancelHandler
import com.stripe.paymentcollection.CollectionCompleteHandler
import com.stripe.paymentcollection.CollectionHandler
import com.stripe.paymentcollection.DefaultPaymentCollectionStateTimer
import com.stripe.paymentcollection.DefaultPaymentCollectionTimeoutSupplier
import com.stripe.paymentcollection.DisplayCartPostCollectionHandler
import com.stripe.paymentcollection.DisplayCartPreCollectionHandler
import com.stripe.paymentcollection.DonationCollectionHandler
import com.stripe.paymentcollection.DynamicCurrencyConversionSelectionHandler
import com.stripe.paymentcollection.FinishedHandler
import com.stripe.paymentcollection.FleetPromptingHandler
import com.stripe.paymentcollection.GiftCardOperationBridgeHandler
import com.stripe.paymentcollection.InstallmentSelectionHandler
import com.stripe.paymentcollection.LanguageSelectionHandler
import com.stripe.paymentcollection.NfcCollectionHandler
import com.stripe.paymentcollection.OnlineAuthorizationHandler
import com.stripe.paymentcollection.OnlineConfirmationHandler
import com.stripe.paymentcollection.PassthroughConfirmationHandler
import com.stripe.paymentcollection.PaymentCollectionCoordinator
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.PaymentCollectionGiftCardEventDelegate
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.PaymentConfirmationHandler
import com.stripe.paymentcollection.PinEntryHandler
import com.stripe.paymentcollection.PrepareToCollectAgainHandler
import com.stripe.paymentcollection.ProcessingHandler
import com.stripe.paymentcollection.RemoveCardHandler
import com.stripe.paymentcollection.ResetInterfacesHandler
import com.stripe.paymentcollection.SurchargeConsentHandler
import com.stripe.paymentcollection.TimeoutHandler
import com.stripe.paymentcollection.TippingSelectionHandler
import com.stripe.paymentcollection.getFirstSupportedIso6391CodeReference
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger
import com.stripe.paymentcollection.metrics.DefaultPaymentCollectionEventLogger
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The reader adapter's payment collection: the [PaymentCollectionCoordinator] with its state
 * handlers. The reader hands its events in as changes of the collection's data ([update]) and
 * carries out the events the collection yields. The collection, its timers and the reader's
 * updates run one at a time on the collection's own thread.
 */
internal class PaymentCollectionCoordinatorWrapper(
    loggerFactory: LoggerFactory,
    cardChoiceSelectionLogger: CardChoiceSelectionLogger,
) {
    /**
     * One thread means launched blocks never run at once. SupervisorJob keeps a failed block from
     * cancelling the scope, so later calls still run. The thread is a daemon, so it does not hold
     * the process open.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Executors.newSingleThreadExecutor { Thread(it, "PaymentCollection").apply { isDaemon = true } }
            .asCoroutineDispatcher()
    )
    /**
     * Logs are tagged with the coordinator's class, not this wrapper's.
     */
    private val logger = PaymentCollectionLogger(loggerFactory.create(PaymentCollectionCoordinator::class))
    /**
     * The timer is given the same scope, so its work is dispatched to the collection thread as
     * well.
     */
    private val timer = DefaultPaymentCollectionStateTimer(scope, DefaultPaymentCollectionTimeoutSupplier(), logger)
    /**
     * One instance serves as both the stage and the discrete event logger of the coordinator.
     */
    private val eventLogger = DefaultPaymentCollectionEventLogger(logger)

    /**
     * It is written on the collection thread and read wherever a delegate fires, so it is
     * volatile. It stays null until the first startCollection, and events before then are dropped
     * by the safe call.
     */
    @Volatile
    private var reader: PaymentCollectionEventDelegate? = null

    /** The gift card operation the GIFT_CARD_OPERATION state runs; its events go to the reader too. */
    private val giftCardOperationStateMachine = with(GiftCardOperationStateMachineModule) {
        // The field is read at each event rather than captured. Gift card events therefore follow
        // whichever reader started the latest collection.
        val delegate = PaymentCollectionGiftCardEventDelegate { event -> reader?.onHandlePaymentCollectionEvent(event) }
        // The state machine is built once per wrapper, and every handler shares the one delegate.
        // Only GiftCardOperationBridgeHandler receives it.
        providesGiftCardOperationStateMachine(
            providesEmptyHandler(delegate),
            providesConfigureReaderHandler(delegate),
            providesAwaitingCardSwipeHandler(delegate),
            providesManualEntryNumberHandler(delegate),
            providesManualEntryPinHandler(delegate),
            providesExecutingOperationHandler(delegate),
            providesFinishedHandler(delegate),
            loggerFactory,
        )
    }

    /**
     * There is one handler per collection state, all sharing the timer and logger. The event
     * delegate looks up reader on each call, so a new collection's reader takes effect without
     * rebuilding the coordinator.
     */
    private val coordinator = PaymentCollectionCoordinator(
        handlers = listOf(
            DisplayCartPreCollectionHandler(timer, logger),
            TippingSelectionHandler(timer, logger),
            DonationCollectionHandler(timer, logger),
            CollectionHandler(timer, logger),
            ProcessingHandler(timer, logger),
            ApplicationSelectionHandler(timer, logger),
            LanguageSelectionHandler(
                timer,
                getFirstSupportedIso6391CodeReference(
                    DefaultLocaleManager({ Locale.getAvailableLocales().toList() }, logger),
                ),
                logger,
            ),
            AccountSelectionHandler(timer, logger),
            PinEntryHandler(timer, logger),
            PaymentConfirmationHandler(timer, logger),
            InstallmentSelectionHandler(timer, logger),
            FleetPromptingHandler(timer, logger),
            NfcCollectionHandler(timer, logger),
            GiftCardOperationBridgeHandler(timer, giftCardOperationStateMachine, logger),
            OnlineAuthorizationHandler(timer, logger),
            OnlineConfirmationHandler(timer, logger),
            SurchargeConsentHandler(timer, logger),
            DynamicCurrencyConversionSelectionHandler(timer, logger),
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
        eventDelegate = { event -> reader?.onHandlePaymentCollectionEvent(event) },
        stageEventLogger = eventLogger,
        discreteEventLogger = eventLogger,
        cardChoiceSelectionLogger = cardChoiceSelectionLogger,
        logger = logger,
    )

    /** The state the collection is in; null before the first collection. */
    val state: PaymentCollectionState?
        get() = coordinator.state

    /**
     * Starts a collection of [data], whose events go to [reader] until the next one starts. The
     * point of sale's collect call is its command to collect, so the cart moves on at once.
     */
    fun startCollection(data: PaymentCollectionData, reader: PaymentCollectionEventDelegate) {
        // The call returns at once. The collection starts later on the collection thread, and any
        // failure is not reported back to the caller.
        scope.launch {
            // Set before any transition, so every event of this collection reaches this reader.
            this@PaymentCollectionCoordinatorWrapper.reader = reader
            // The data is in place before the transition, so the first state's handler can read
            // it.
            coordinator.updateDataWithoutCallback(data)
            coordinator.transitionTo(PaymentCollectionState.DISPLAY_CART_PRE_COLLECTION, "Collection started.")
            // The same data is handed in again with confirmedCollection set to true. For example,
            // data with confirmedCollection false is installed, the cart state is entered, and
            // then the true copy arrives as a change.
            coordinator.updateData(data.copy(confirmedCollection = true))
        }
    }

    /** Hands a reader event on as a change of the current collection's data. */
    fun update(change: PaymentCollectionData.() -> PaymentCollectionData) {
        // Queued on the same single thread, so an update called after startCollection runs after
        // it.
        scope.launch {
            // The change is applied to the data current when the block runs. With no collection
            // yet, the data is null and the change is dropped, not kept.
            coordinator.data?.let { coordinator.updateData(it.change()) }
        }
    }
}
