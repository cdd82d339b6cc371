/*
 * Dagger factory for FinishedHandler: get resolves the stored GiftCardEventDelegate provider and
 * passes the delegate to the module's providesFinishedHandler. A null result from the module is
 * rejected before it is returned.
 */
package com.stripe.giftcards.dagger;

import com.stripe.giftcards.FinishedHandler;
import com.stripe.giftcards.GiftCardEventDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GiftCardOperationStateMachineModule_ProvidesFinishedHandlerFactory implements Factory<FinishedHandler> {
  private final Provider<GiftCardEventDelegate> eventDelegateProvider;

  private GiftCardOperationStateMachineModule_ProvidesFinishedHandlerFactory(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public FinishedHandler get() {
    // The provider and the module method are both called anew on every get.
    return providesFinishedHandler(eventDelegateProvider.get());
  }

  public static GiftCardOperationStateMachineModule_ProvidesFinishedHandlerFactory create(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    return new GiftCardOperationStateMachineModule_ProvidesFinishedHandlerFactory(eventDelegateProvider);
  }

  public static FinishedHandler providesFinishedHandler(GiftCardEventDelegate eventDelegate) {
    // A null module result becomes a NullPointerException here instead of reaching the state
    // machine.
    return Preconditions.checkNotNullFromProvides(GiftCardOperationStateMachineModule.INSTANCE.providesFinishedHandler(eventDelegate));
  }
}
