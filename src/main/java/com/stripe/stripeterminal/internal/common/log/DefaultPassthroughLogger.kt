/*
 * Backs PassthroughLogger with three caller-supplied loggers for the passthrough domain. The two
 * health loggers share the domain and builder types and differ only in scope, discrete or stage.
 * The structured event logger sits beside them, and all three are fixed at construction and kept
 * private.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.PassthroughDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.StageScope

/**
 * Logger that holds two flavors of loggers:
 * - Health loggers for discrete and stage scopes.
 * - A structured event logger.
 */
internal class DefaultPassthroughLogger(
    private val discreteLogger: HealthLogger<
        PassthroughDomain,
        PassthroughDomain.Builder,
        DiscreteScope,
        DiscreteScope.Builder,
    >,
    private val stageLogger: HealthLogger<
        PassthroughDomain,
        PassthroughDomain.Builder,
        StageScope,
        StageScope.Builder,
    >,
    private val structuredEventLogger: StructuredEventLogger,
) : PassthroughLogger {

    companion object
}
