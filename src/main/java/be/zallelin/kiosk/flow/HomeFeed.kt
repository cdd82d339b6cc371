package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.AvailabilityInfo
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.KioskConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Polls the two network-backed things the home screen shows, vehicle availability and the
 * kiosk's active rides, only while the current home screen shows them; each new config drops
 * both results and backoff.
 *
 * [refresh] starts and stops each feed; see it for what each feed checks.
 */
class HomeFeed(
    scope: CoroutineScope,
    private val config: StateFlow<KioskConfig>,
    private val kioskHost: () -> KioskApi,
) {
    @JvmField
    internal val mutableState = MutableStateFlow(HomeFeedState(null, emptyList()))
    val state = mutableState.asStateFlow()

    private val intervalMs = { config.value.availability.refreshSeconds.toLong() * 1000L }

    // Solo se publican los estados "available" y "busy"; cualquier otro cuenta como sin dato.
    private val availabilityFeed = FeedPoller<AvailabilityInfo>(scope, intervalMs, { mutableState.update { s -> s.copy(availability = it) } }) {
        val info = kioskHost().getAvailability()
        info.takeIf { it.status == "available" || it.status == "busy" }
    }

    /**
     * kioskHost is read on every fetch, so a replaced host is used from the next round. A null
     * result becomes an empty list, since rides in the state is never null.
     */
    private val ridesFeed = FeedPoller<List<Booking>>(scope, intervalMs, { mutableState.update { s -> s.copy(rides = it.orEmpty()) } }) {
        kioskHost().activeBookings()
    }

    /**
     * Assigning this starts or stops nothing by itself; call refresh afterwards.
     */
    var homeScreen = HomeScreen.OTHER

    /**
     * Each config emission drops both results and backoff, then re-evaluates the feeds.
     */
    init {
        scope.launch { config.collect { availabilityFeed.reset(); ridesFeed.reset(); refresh() } }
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
