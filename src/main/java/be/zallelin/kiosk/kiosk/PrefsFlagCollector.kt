package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.LocalPrefs
import kotlinx.coroutines.flow.FlowCollector

/** Volgt enkel de productionMode-vlag van de prefs. */
class PrefsFlagCollector(val out: FlowCollector<Boolean>) : FlowCollector<LocalPrefs> {
    /**
     * Forwards the flag on every prefs emission, even when unchanged.
     */
    override suspend fun emit(prefs: LocalPrefs) = out.emit(prefs.productionMode)
}
