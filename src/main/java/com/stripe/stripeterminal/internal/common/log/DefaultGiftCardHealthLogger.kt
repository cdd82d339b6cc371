/*
 * Holds two gift card health loggers as the backing for a GiftCardHealthLogger: one typed on
 * discrete scopes and one on stage scopes, sharing the same domain and builder types, both fixed
 * at construction and kept private.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.GiftCardDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.StageScope

internal class DefaultGiftCardHealthLogger(
    private val discreteLogger: HealthLogger<
        GiftCardDomain,
        GiftCardDomain.Builder,
        DiscreteScope,
        DiscreteScope.Builder,
    >,
    private val stageLogger: HealthLogger<
        GiftCardDomain,
        GiftCardDomain.Builder,
        StageScope,
        StageScope.Builder,
    >
) : GiftCardHealthLogger {

    private companion object
}
