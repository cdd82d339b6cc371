package be.zallelin.kiosk.flow

import be.zallelin.kiosk.KioskHost
import be.zallelin.kiosk.data.KioskConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Polls the two network-backed things the home screen shows, payment-provider availability and
 * the passenger's active rides, only while the current home screen shows them.
 *
 * [refresh] starts and stops each feed; see it for what each feed checks.
 */
internal class HomeFeed(private val scope: CoroutineScope, private val config: StateFlow<KioskConfig>, private val kioskHost: KioskHost?) {
    private val mutableState = MutableStateFlow(HomeFeedState(null, emptyList()))
    val state = mutableState.asStateFlow()

    private val availabilityFeed = FeedPoller(scope, { kioskHost?.cachedAvailability() }, { mutableState.update { s -> s.copy(availability = it) } }, { kioskHost?.loadAvailability() })
    /**
     * A null result becomes an empty list, since rides in the state is never null.
     */
    private val ridesFeed = FeedPoller(scope, { emptyList<ActiveRide>() }, { mutableState.update { s -> s.copy(rides = it.orEmpty()) } }, { kioskHost?.activeRides() })
    /**
     * Assigning this starts or stops nothing by itself; call refresh afterwards.
     */
    var homeScreen = HomeScreen.OTHER

    init {
        // Re-evaluate the feeds whenever the config changes.
        scope.launch { config.collect { refresh() } }
    }

    fun refresh() {
        val current = config.value
        // Availability polls on the summary-now screen whenever not disabled, but on the welcome
        // screen only if the layout also shows it.
        val availabilityWanted = current.availability.mode != "disabled" &&
                (homeScreen == HomeScreen.SUMMARY_NOW || (homeScreen == HomeScreen.WELCOME && current.layout.showAvailability))
        val ridesWanted = homeScreen == HomeScreen.WELCOME && current.layout.showActiveRides
        // Availability disabled: drop the last fetched data so it doesn't keep showing.
        if (current.availability.mode == "disabled") availabilityFeed.setResult(null)
        // Same, for active rides being hidden.
        if (!current.layout.showActiveRides) ridesFeed.setResult(null)
        // Results are cleared before the feeds are switched, so hidden data is dropped rather than
        // left stale.
        availabilityFeed.setEnabled(availabilityWanted)
        ridesFeed.setEnabled(ridesWanted)
    }
}
