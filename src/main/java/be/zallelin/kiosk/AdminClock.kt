package be.zallelin.kiosk

import be.zallelin.kiosk.data.KioskClock

/** Wall clock in milliseconds, read from the kiosk's clock. */
class AdminClock(private val clock: KioskClock) : () -> Long {
    override fun invoke(): Long = clock.now().toInstant().toEpochMilli()
}
