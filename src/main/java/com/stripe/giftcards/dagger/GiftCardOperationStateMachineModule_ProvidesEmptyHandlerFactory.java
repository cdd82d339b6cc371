/*
 * Dagger factory for EmptyHandler: get pulls a GiftCardEventDelegate from the stored provider and
 * passes it to the module's providesEmptyHandler. A null result from the module is rejected before
 * it reaches the caller.
 */
package com.stripe.giftcards.dagger;

import com.stripe.giftcards.EmptyHandler;
import com.stripe.giftcards.GiftCardEventDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GiftCardOperationStateMachineModule_ProvidesEmptyHandlerFactory implements Factory<EmptyHandler> {
  private final Provider<GiftCardEventDelegate> eventDelegateProvider;

  private GiftCardOperationStateMachineModule_ProvidesEmptyHandlerFactory(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public EmptyHandler get() {
    // Nothing is cached here; each get resolves the delegate and calls the module again.
    return providesEmptyHandler(eventDelegateProvider.get());
  }

  public static GiftCardOperationStateMachineModule_ProvidesEmptyHandlerFactory create(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    return new GiftCardOperationStateMachineModule_ProvidesEmptyHandlerFactory(eventDelegateProvider);
  }

  public static EmptyHandler providesEmptyHandler(GiftCardEventDelegate eventDelegate) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GiftCardOperationStateMachineModule.INSTANCE.providesEmptyHandler(eventDelegate));
  }
}
