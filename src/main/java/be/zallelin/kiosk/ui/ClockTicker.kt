package be.zallelin.kiosk.ui

import androidx.compose.runtime.ProduceStateScope

import be.zallelin.kiosk.AppContainer

import java.time.ZonedDateTime

import kotlinx.coroutines.delay

/**
 * The kiosk clock: ticks on each minute boundary plus a 50 ms skew.
 */
class ClockTicker(private val container: AppContainer) :
    suspend (ProduceStateScope<ZonedDateTime>) -> Unit by { scope ->
        while (true) {
            // Delay until the next minute boundary + 50 ms buffer, taking the
            // sub-second part of the current time into account so the tick
            // lands just after the minute rolls over.
            val msToNextMinute =
                (60 - scope.value.second) * 1000L - scope.value.nano / 1_000_000L + 50L
            // For example, at 12:00:42.300 the delay is 18 × 1000 − 300 + 50 = 17750 ms, so it
            // wakes at 12:01:00.050.
            delay(msToNextMinute)
            // The next delay is measured from this fresh time.
            scope.value = container.env.now()
        }
    }
