/*
 * Supplies ManualEntryNumberHandler instances to Dagger. get() pulls a GiftCardEventDelegate from
 * its provider and passes it to the static providesManualEntryNumberHandler. That method asks the
 * shared GiftCardOperationStateMachineModule.INSTANCE for the handler and rejects a null result.
 */
package com.stripe.giftcards.dagger;

import com.stripe.giftcards.GiftCardEventDelegate;
import com.stripe.giftcards.ManualEntryNumberHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GiftCardOperationStateMachineModule_ProvidesManualEntryNumberHandlerFactory implements Factory<ManualEntryNumberHandler> {
  /**
   * The delegate is resolved on every get() call rather than at construction, so it is fetched
   * lazily and once per get().
   */
  private final Provider<GiftCardEventDelegate> eventDelegateProvider;

  private GiftCardOperationStateMachineModule_ProvidesManualEntryNumberHandlerFactory(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ManualEntryNumberHandler get() {
    return providesManualEntryNumberHandler(eventDelegateProvider.get());
  }

  public static GiftCardOperationStateMachineModule_ProvidesManualEntryNumberHandlerFactory create(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    return new GiftCardOperationStateMachineModule_ProvidesManualEntryNumberHandlerFactory(eventDelegateProvider);
  }

  public static ManualEntryNumberHandler providesManualEntryNumberHandler(
      GiftCardEventDelegate eventDelegate) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no caller ever receives a null handler from here.
    return Preconditions.checkNotNullFromProvides(GiftCardOperationStateMachineModule.INSTANCE.providesManualEntryNumberHandler(eventDelegate));
  }
}
