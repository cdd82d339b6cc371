package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.KioskConfig
import kotlinx.coroutines.flow.FlowCollector

/** Geeft van elke config enkel de betaalprovider door. */
class NetworkNameCollector(val out: FlowCollector<String?>) : FlowCollector<KioskConfig> {
    /**
     * Emits one provider per config received, repeats included; no deduplication here.
     */
    override suspend fun emit(value: KioskConfig) = out.emit(value.payment.tapProvider)
}
