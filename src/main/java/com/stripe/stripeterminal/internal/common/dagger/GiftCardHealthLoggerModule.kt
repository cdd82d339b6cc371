/*
 * Dagger module that builds two gift-card health loggers, one for discrete events and one for
 * stages, and combines them into a single GiftCardHealthLogger. Both loggers come from the shared
 * HealthLoggerBuilder. In the domain step, b places the GiftCardDomain into the metric's gift_card
 * field. In the scope step, the scope goes into the domain: c sets the discrete field, and an
 * inline lambda sets stage.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.GiftCardDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.StageScope
import com.stripe.stripeterminal.internal.common.log.DefaultGiftCardHealthLogger
import com.stripe.stripeterminal.internal.common.log.GiftCardHealthLogger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal object GiftCardHealthLoggerModule {

    /**
     * All three providers are singletons, so the combined logger and both underlying loggers are
     * each built once per component.
     */
    @Provides
    @Singleton
    fun provideGiftCardHealthLogger(
        giftCardHealthDiscreteLogger: HealthLogger<GiftCardDomain, GiftCardDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
        giftCardHealthStageLogger: HealthLogger<GiftCardDomain, GiftCardDomain.Builder, StageScope, StageScope.Builder>,
    ): GiftCardHealthLogger =
        DefaultGiftCardHealthLogger(
            giftCardHealthDiscreteLogger,
            giftCardHealthStageLogger
        )

    @Provides
    @Singleton
    fun provideGiftCardHealthDiscreteLogger(
        healthLoggerBuilder: HealthLoggerBuilder
    ): HealthLogger<GiftCardDomain, GiftCardDomain.Builder, DiscreteScope, DiscreteScope.Builder> {
        // The domain step is the same as in the stage logger; only the scope type and its setter c
        // differ.
        @Suppress("DEPRECATION")
        return healthLoggerBuilder
            .DomainedBuilder(
                GiftCardDomain::class.java,
                GiftCardDomain.Builder::class.java,
                ::b,
            )
            .ScopedBuilder(
                DiscreteScope::class.java,
                DiscreteScope.Builder::class.java,
                ::c,
            )
            .build()
    }

    @Provides
    @Singleton
    fun provideGiftCardHealthStageLogger(
        healthLoggerBuilder: HealthLoggerBuilder
    ): HealthLogger<GiftCardDomain, GiftCardDomain.Builder, StageScope, StageScope.Builder> {
        // Here the scope setter is a lambda whose receiver is the domain builder, and it assigns
        // the incoming StageScope to its stage field.
        return healthLoggerBuilder
            .DomainedBuilder(
                GiftCardDomain::class.java,
                GiftCardDomain.Builder::class.java,
                ::b,
            )
            .ScopedBuilder(
                StageScope::class.java,
                StageScope.Builder::class.java,
                { stage = it },
            )
            .build()
    }

    /** Puts the gift-card domain into a health metric. */
    @JvmStatic
    fun b(metric: HealthMetric.Builder, domain: GiftCardDomain) {
        // A plain assignment, so calling it again replaces any domain already set on this metric
        // builder.
        metric.gift_card = domain
    }

    /** Puts the discrete scope into the gift-card domain. */
    @JvmStatic
    fun c(domain: GiftCardDomain.Builder, scope: DiscreteScope) {
        // A plain assignment, so calling it again replaces any discrete scope already set on this
        // domain builder.
        domain.discrete = scope
    }
}
