/*
 * Polls a suspend fetch on a timer with exponential backoff, publishing each new value through a
 * StateFlow and a change callback. The loop repeatedly runs pollRound. That call returns null to
 * park until generation changes, a positive delay to wait, or 0 to poll again straight away.
 * setEnabled and reset bump generation, which wakes the loop and makes any fetch still in flight
 * stale. A held result is cleared once it goes more than three intervals without a successful
 * refresh.
 */
package be.zallelin.kiosk.flow

import android.os.SystemClock
import be.zallelin.kiosk.data.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class FeedPoller<T>(
    private val scope: CoroutineScope,
    private val intervalMs: () -> Long,
    private val onValueChanged: (T?) -> Unit,
    private val _fetch: suspend () -> T?,
) {
    private val _result = MutableStateFlow<T?>(null)
    val result: StateFlow<T?> = _result.asStateFlow()

    private var enabled = false
    private var lastAttemptAt: Long? = null
    private var lastSuccessAt = 0L
    private var failures = 0
    private var unsupported = false  // backend sin soporte: el feed se retira en vez de reintentar
    internal val generation = MutableStateFlow(0L)

    init {
        scope.launch { startPolling() }
    }

    private fun expireStale() {
        // With intervalMs 10_000, a value not refreshed for over 30_000 ms becomes null.
        if (_result.value != null && (SystemClock.elapsedRealtime() - lastSuccessAt) > intervalMs() * 3) {
            setResult(null)
        }
    }

    internal fun setResult(value: T?) {
        // An equal value returns early, so onValueChanged fires only on real changes.
        if (_result.value == value) return
        _result.value = value
        onValueChanged(value)
    }

    private suspend fun pollRound(): Long? {
        if (!enabled) return null
        expireStale()
        if (unsupported) return null
        val now = SystemClock.elapsedRealtime()
        val earliest = lastAttemptAt?.let {
            val iv = intervalMs()
            // Failures double the delay for up to 5 shifts, capped at 600_000 ms unless the
            // interval is longer. For example, iv 10_000 with 2 failures gives 40_000, and with 5
            // or more gives 320_000.
            it + (iv shl failures.coerceAtMost(5)).coerceIn(iv, maxOf(iv, 600_000L))
        } ?: now
        if (now < earliest) {
            // While a result is held, wake 1 ms after it would expire so expireStale clears it
            // even during backoff.
            val hold = if (_result.value != null) lastSuccessAt + intervalMs() * 3 + 1 else Long.MAX_VALUE
            return (minOf(earliest, hold) - now).coerceAtLeast(1)
        }
        lastAttemptAt = now
        val startGen = generation.value
        try {
            val value = _fetch()
            // A reset or (dis)enable during the fetch makes this result stale.
            if (startGen != generation.value) return 0L
            // A null value resets backoff but keeps the previous result and lastSuccessAt.
            failures = 0
            if (value != null) {
                lastSuccessAt = SystemClock.elapsedRealtime()
                setResult(value)
            }
        } catch (e: ApiException) {
            if (startGen != generation.value) return 0L
            // Once unsupported is set, pollRound returns null until reset clears it.
            if (e.isUnsupported) { unsupported = true; setResult(null) }
            else failures++
        }
        return 0L
    }

    internal suspend fun loop() {
        while (true) {
            val gen = generation.value
            val wait = pollRound()
            if (wait == null) {
                // Disabled or unsupported: sleep until setEnabled or reset bumps generation.
                awaitChange(gen)
            } else if (wait > 0) {
                withTimeoutOrNull(wait) { awaitChange(gen) }
            }
        }
    }

    /** Nunca fetch sincrónico al (des)habilitar. */
    fun setEnabled(on: Boolean) {
        if (on == enabled) return
        // Drops an already-expired result at enable time instead of waiting for the loop.
        if (on) expireStale()
        enabled = on
        generation.value += 1
    }

    /** Descarta resultado y backoff. */
    fun reset() {
        setResult(null)
        lastAttemptAt = null
        failures = 0
        unsupported = false
        generation.value += 1
    }
}
