/*
 * Supplies ManualEntryPinHandler instances to Dagger by resolving a GiftCardEventDelegate and
 * handing it to GiftCardOperationStateMachineModule.INSTANCE. The static
 * providesManualEntryPinHandler can also be called directly by code that already holds a delegate.
 */
package com.stripe.giftcards.dagger;

import com.stripe.giftcards.GiftCardEventDelegate;
import com.stripe.giftcards.ManualEntryPinHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GiftCardOperationStateMachineModule_ProvidesManualEntryPinHandlerFactory implements Factory<ManualEntryPinHandler> {
  private final Provider<GiftCardEventDelegate> eventDelegateProvider;

  private GiftCardOperationStateMachineModule_ProvidesManualEntryPinHandlerFactory(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ManualEntryPinHandler get() {
    // Each call fetches the delegate from the provider and asks the module again, and this class
    // keeps no cached handler between calls.
    return providesManualEntryPinHandler(eventDelegateProvider.get());
  }

  public static GiftCardOperationStateMachineModule_ProvidesManualEntryPinHandlerFactory create(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    return new GiftCardOperationStateMachineModule_ProvidesManualEntryPinHandlerFactory(eventDelegateProvider);
  }

  public static ManualEntryPinHandler providesManualEntryPinHandler(
      GiftCardEventDelegate eventDelegate) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the injected field.
    return Preconditions.checkNotNullFromProvides(GiftCardOperationStateMachineModule.INSTANCE.providesManualEntryPinHandler(eventDelegate));
  }
}
