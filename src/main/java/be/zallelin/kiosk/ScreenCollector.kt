package be.zallelin.kiosk

import be.zallelin.kiosk.flow.HomeScreen
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 0 expects HomeScreen values. Any other kind expects Boolean. A wrong type throws
 * ClassCastException.
 */
class ScreenCollector(
    private val container: AppContainer,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val screen = value as HomeScreen
                container.homeFeed.homeScreen = screen
                // The screen is stored first so refresh reads the new value.
                container.homeFeed.refresh()
            }
            else -> if (value as Boolean) container.homeFlow.reset()
        }
    }
}
