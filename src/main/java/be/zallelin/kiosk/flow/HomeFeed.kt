package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.AvailabilityInfo
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.KioskApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Sondea la disponibilidad y los viajes del kiosco; ambos sondeos se reinician con cada configuración nueva. */
class HomeFeed(
    scope: CoroutineScope,
    private val cfg: SharedFlow<KioskConfig?>,
    private val kioskHost: () -> KioskApi,
    intervalMs: () -> Long,
) {
    // Solo se publican los estados "available" y "busy"; cualquier otro cuenta como sin dato.
    val availability = FeedPoller<AvailabilityInfo>(scope, intervalMs, { }) {
        val info = kioskHost().fetchConfig()
        info.takeIf { it.status == "available" || it.status == "busy" }
    }

    /**
     * kioskHost is read on every fetch, so a replaced host is used from the next round.
     */
    val rides = FeedPoller<List<Booking>>(scope, intervalMs, { }) {
        kioskHost().fetchRides()
    }

    /**
     * Each config emission, null included, drops both results and backoff; the pollers stay
     * disabled until setEnabled(true).
     */
    init {
        scope.launch { cfg.collect { availability.reset(); rides.reset() } }
    }
}
