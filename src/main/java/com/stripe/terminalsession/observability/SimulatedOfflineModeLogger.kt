package com.stripe.terminalsession.observability

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.time.Clock

/**
 * Logs the simulated offline mode through the [structuredEventLogger], timed by [clock]; no event
 * of it is named yet.
 */
class SimulatedOfflineModeLogger(
    private val structuredEventLogger: StructuredEventLogger,
    private val clock: Clock,
)
