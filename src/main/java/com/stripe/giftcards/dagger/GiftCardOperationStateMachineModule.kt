/*
 * Supplies Dagger with the gift card operation state machine and its seven state handlers. Each
 * handler provider builds its handler from the GiftCardEventDelegate that the graph supplies.
 * @Singleton keeps one instance of each per component, so the machine and any other consumer share
 * it. The machine provider takes all seven handlers plus a LoggerFactory and returns them behind
 * the GiftCardOperationStateMachine interface.
 */
package com.stripe.giftcards.dagger

import com.stripe.giftcards.AwaitingCardSwipeHandler
import com.stripe.giftcards.ConfigureReaderHandler
import com.stripe.giftcards.DefaultGiftCardOperationStateMachine
import com.stripe.giftcards.EmptyHandler
import com.stripe.giftcards.ExecutingOperationHandler
import com.stripe.giftcards.FinishedHandler
import com.stripe.giftcards.GiftCardEventDelegate
import com.stripe.giftcards.GiftCardOperationStateMachine
import com.stripe.giftcards.ManualEntryNumberHandler
import com.stripe.giftcards.ManualEntryPinHandler
import com.stripe.logging.terminal.log.LoggerFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * A Dagger module that provides gift card operation state machine dependencies.
 *
 */
@Module
internal object GiftCardOperationStateMachineModule {
    @Singleton
    @Provides
    fun providesAwaitingCardSwipeHandler(eventDelegate: GiftCardEventDelegate) : AwaitingCardSwipeHandler =
            AwaitingCardSwipeHandler(eventDelegate)

    /**
     * Every handler provider follows the same pattern: a new instance built from the delegate,
     * created once per component.
     */
    @Singleton
    @Provides
    fun providesConfigureReaderHandler(eventDelegate: GiftCardEventDelegate) : ConfigureReaderHandler =
            ConfigureReaderHandler(eventDelegate)

    @Singleton
    @Provides
    fun providesEmptyHandler(eventDelegate: GiftCardEventDelegate) : EmptyHandler =
            EmptyHandler(eventDelegate)

    @Singleton
    @Provides
    fun providesExecutingOperationHandler(eventDelegate: GiftCardEventDelegate) : ExecutingOperationHandler =
            ExecutingOperationHandler(eventDelegate)

    @Singleton
    @Provides
    fun providesFinishedHandler(eventDelegate: GiftCardEventDelegate) : FinishedHandler =
            FinishedHandler(eventDelegate)

    /**
     * Handlers are passed by position in the order the enum declares its states, EMPTY through
     * FINISHED. The logger is created by loggerFactory.create with the machine's class.
     */
    @Singleton
    @Provides
    fun providesGiftCardOperationStateMachine(emptyHandler: EmptyHandler,
                                              configureReaderHandler: ConfigureReaderHandler,
                                              awaitingCardSwipeHandler: AwaitingCardSwipeHandler,
                                              manualEntryNumberHandler: ManualEntryNumberHandler,
                                              manualEntryPinHandler: ManualEntryPinHandler,
                                              executingOperationHandler: ExecutingOperationHandler,
                                              finishedHandler: FinishedHandler,
                                              loggerFactory: LoggerFactory) : GiftCardOperationStateMachine =
            DefaultGiftCardOperationStateMachine(emptyHandler,
                    configureReaderHandler,
                    awaitingCardSwipeHandler,
                    manualEntryNumberHandler,
                    manualEntryPinHandler,
                    executingOperationHandler,
                    finishedHandler,
                loggerFactory.create(DefaultGiftCardOperationStateMachine::class))

    /**
     * This provider is declared after the machine provider, but Dagger matches providers by return
     * type, so it still satisfies the machine's ManualEntryNumberHandler parameter.
     */
    @Singleton
    @Provides
    fun providesManualEntryNumberHandler(eventDelegate: GiftCardEventDelegate) : ManualEntryNumberHandler =
            ManualEntryNumberHandler(eventDelegate)

    /**
     * Supplies the PIN handler the machine takes, built once per component like the others.
     */
    @Singleton
    @Provides
    fun providesManualEntryPinHandler(eventDelegate: GiftCardEventDelegate) : ManualEntryPinHandler =
            ManualEntryPinHandler(eventDelegate)
}
