package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.SimulatorConfiguration

/**
 * Holds how the simulated readers behave, as the application set it.
 */
interface SimulatorConfigurationRepository {
    val simulatorConfiguration: SimulatorConfiguration
}
