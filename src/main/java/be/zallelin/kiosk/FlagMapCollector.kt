package be.zallelin.kiosk

import be.zallelin.kiosk.flow.FlowState
import kotlinx.coroutines.flow.FlowCollector

class FlagMapCollector(
    private val delegate: FlowCollector<Boolean>,
) : FlowCollector<FlowState> {
    /**
     * Only the attract flag is forwarded; other FlowState fields are ignored.
     */
    override suspend fun emit(value: FlowState) = delegate.emit(value.attract)
}
