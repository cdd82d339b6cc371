/*
 * Supplies a HealthLogger parameterized with the gift-card domain and discrete scope message types
 * and their builders, created by GiftCardHealthLoggerModule.INSTANCE from a HealthLoggerBuilder.
 * get() pulls the builder from its provider each time and calls the module again; no module object
 * is stored, since the module is reached statically.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.GiftCardDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The four type arguments pair each message type with its Builder, domain first and scope second;
 * a dependent must request exactly this combination to receive this logger.
 */
public final class GiftCardHealthLoggerModule_ProvideGiftCardHealthDiscreteLoggerFactory implements Factory<HealthLogger<GiftCardDomain, GiftCardDomain.Builder, DiscreteScope, DiscreteScope.Builder>> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private GiftCardHealthLoggerModule_ProvideGiftCardHealthDiscreteLoggerFactory(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  @Override
  public HealthLogger<GiftCardDomain, GiftCardDomain.Builder, DiscreteScope, DiscreteScope.Builder> get() {
    return provideGiftCardHealthDiscreteLogger(healthLoggerBuilderProvider.get());
  }

  public static GiftCardHealthLoggerModule_ProvideGiftCardHealthDiscreteLoggerFactory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new GiftCardHealthLoggerModule_ProvideGiftCardHealthDiscreteLoggerFactory(healthLoggerBuilderProvider);
  }

  public static HealthLogger<GiftCardDomain, GiftCardDomain.Builder, DiscreteScope, DiscreteScope.Builder> provideGiftCardHealthDiscreteLogger(
      HealthLoggerBuilder healthLoggerBuilder) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(GiftCardHealthLoggerModule.INSTANCE.provideGiftCardHealthDiscreteLogger(healthLoggerBuilder));
  }
}
