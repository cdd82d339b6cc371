/*
 * Dagger factory that assembles a GiftCardOperationStateMachine from eight providers: seven state
 * handlers (empty, configure reader, awaiting swipe, manual number entry, manual PIN entry,
 * executing operation, finished) and a LoggerFactory. create only stores the providers. get
 * resolves all eight in a fixed order and passes them to the static
 * providesGiftCardOperationStateMachine, which delegates to the module singleton and rejects a
 * null result. Several of the handler providers can themselves be the handler factories built from
 * a GiftCardEventDelegate, so each get can build a new handler graph.
 */
package com.stripe.giftcards.dagger;

import com.stripe.giftcards.AwaitingCardSwipeHandler;
import com.stripe.giftcards.ConfigureReaderHandler;
import com.stripe.giftcards.EmptyHandler;
import com.stripe.giftcards.ExecutingOperationHandler;
import com.stripe.giftcards.FinishedHandler;
import com.stripe.giftcards.GiftCardOperationStateMachine;
import com.stripe.giftcards.ManualEntryNumberHandler;
import com.stripe.giftcards.ManualEntryPinHandler;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GiftCardOperationStateMachineModule_ProvidesGiftCardOperationStateMachineFactory implements Factory<GiftCardOperationStateMachine> {
  /**
   * Each field holds one dependency provider. None of them is called until get runs, so wiring
   * this factory does not build any handler.
   */
  private final Provider<EmptyHandler> emptyHandlerProvider;

  private final Provider<ConfigureReaderHandler> configureReaderHandlerProvider;

  private final Provider<AwaitingCardSwipeHandler> awaitingCardSwipeHandlerProvider;

  private final Provider<ManualEntryNumberHandler> manualEntryNumberHandlerProvider;

  private final Provider<ManualEntryPinHandler> manualEntryPinHandlerProvider;

  private final Provider<ExecutingOperationHandler> executingOperationHandlerProvider;

  private final Provider<FinishedHandler> finishedHandlerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private GiftCardOperationStateMachineModule_ProvidesGiftCardOperationStateMachineFactory(
      Provider<EmptyHandler> emptyHandlerProvider,
      Provider<ConfigureReaderHandler> configureReaderHandlerProvider,
      Provider<AwaitingCardSwipeHandler> awaitingCardSwipeHandlerProvider,
      Provider<ManualEntryNumberHandler> manualEntryNumberHandlerProvider,
      Provider<ManualEntryPinHandler> manualEntryPinHandlerProvider,
      Provider<ExecutingOperationHandler> executingOperationHandlerProvider,
      Provider<FinishedHandler> finishedHandlerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.emptyHandlerProvider = emptyHandlerProvider;
    this.configureReaderHandlerProvider = configureReaderHandlerProvider;
    this.awaitingCardSwipeHandlerProvider = awaitingCardSwipeHandlerProvider;
    this.manualEntryNumberHandlerProvider = manualEntryNumberHandlerProvider;
    this.manualEntryPinHandlerProvider = manualEntryPinHandlerProvider;
    this.executingOperationHandlerProvider = executingOperationHandlerProvider;
    this.finishedHandlerProvider = finishedHandlerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public GiftCardOperationStateMachine get() {
    // The providers are resolved left to right in parameter order, so a failure in an earlier
    // handler's provider stops the later providers from running. Each call builds a new state
    // machine from freshly resolved handlers.
    return providesGiftCardOperationStateMachine(emptyHandlerProvider.get(), configureReaderHandlerProvider.get(), awaitingCardSwipeHandlerProvider.get(), manualEntryNumberHandlerProvider.get(), manualEntryPinHandlerProvider.get(), executingOperationHandlerProvider.get(), finishedHandlerProvider.get(), loggerFactoryProvider.get());
  }

  public static GiftCardOperationStateMachineModule_ProvidesGiftCardOperationStateMachineFactory create(
      Provider<EmptyHandler> emptyHandlerProvider,
      Provider<ConfigureReaderHandler> configureReaderHandlerProvider,
      Provider<AwaitingCardSwipeHandler> awaitingCardSwipeHandlerProvider,
      Provider<ManualEntryNumberHandler> manualEntryNumberHandlerProvider,
      Provider<ManualEntryPinHandler> manualEntryPinHandlerProvider,
      Provider<ExecutingOperationHandler> executingOperationHandlerProvider,
      Provider<FinishedHandler> finishedHandlerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    // Argument order must match the private constructor exactly: all handler parameters are
    // distinct types, so a swap would fail to compile, not wire silently.
    return new GiftCardOperationStateMachineModule_ProvidesGiftCardOperationStateMachineFactory(emptyHandlerProvider, configureReaderHandlerProvider, awaitingCardSwipeHandlerProvider, manualEntryNumberHandlerProvider, manualEntryPinHandlerProvider, executingOperationHandlerProvider, finishedHandlerProvider, loggerFactoryProvider);
  }

  public static GiftCardOperationStateMachine providesGiftCardOperationStateMachine(
      EmptyHandler emptyHandler, ConfigureReaderHandler configureReaderHandler,
      AwaitingCardSwipeHandler awaitingCardSwipeHandler,
      ManualEntryNumberHandler manualEntryNumberHandler,
      ManualEntryPinHandler manualEntryPinHandler,
      ExecutingOperationHandler executingOperationHandler, FinishedHandler finishedHandler,
      LoggerFactory loggerFactory) {
    // The module singleton performs the actual construction. checkNotNullFromProvides throws
    // NullPointerException if it returns null, and otherwise returns the state machine unchanged.
    return Preconditions.checkNotNullFromProvides(GiftCardOperationStateMachineModule.INSTANCE.providesGiftCardOperationStateMachine(emptyHandler, configureReaderHandler, awaitingCardSwipeHandler, manualEntryNumberHandler, manualEntryPinHandler, executingOperationHandler, finishedHandler, loggerFactory));
  }
}
