/*
 * Adapts a Layout collector to accept KioskConfig values, forwarding only each config's layout.
 */
package be.zallelin.kiosk.data

import kotlinx.coroutines.flow.FlowCollector

class LayoutFlowCollector(
    private val downstream: FlowCollector<Layout>,
) : FlowCollector<KioskConfig> {
    override suspend fun emit(value: KioskConfig) {
        downstream.emit(value.layout)
    }
}
