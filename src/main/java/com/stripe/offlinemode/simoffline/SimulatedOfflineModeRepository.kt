/*
 * Holds one mutable simulated offline mode configuration, starting from its default.
 */
package com.stripe.offlinemode.simoffline

import com.stripe.stripeterminal.external.models.SimulatedOfflineModeConfiguration

class SimulatedOfflineModeRepository {
    var configuration: SimulatedOfflineModeConfiguration = SimulatedOfflineModeConfiguration.DEFAULT
}
