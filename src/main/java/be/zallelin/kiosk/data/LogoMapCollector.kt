/*
 * Forwards each config's branding logo URL, null included, to a downstream URL collector.
 */
package be.zallelin.kiosk.data

import kotlinx.coroutines.flow.FlowCollector

internal class LogoMapCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<KioskConfig> {
    override suspend fun emit(value: KioskConfig) {
        downstream.emit(value.branding.logoUrl)
    }
}
