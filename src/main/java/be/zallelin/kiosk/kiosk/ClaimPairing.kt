package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ClaimPairing(private val events: ReceiveChannel<Any>) {
    /**
     * Returns the Job, so the caller can cancel it.
     */
    fun launch(scope: CoroutineScope) = scope.launch { run() }

    /** Suspends until the next event arrives on [events]. */
    suspend fun pause() {
        // The received value is discarded; only its arrival matters.
        coroutineScope { events.receive() }
    }
}
