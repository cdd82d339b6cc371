/*
 * Wraps a zero-argument clock reference, named elapsedMs on KioskClock, whose invocation returns
 * SystemClock.elapsedRealtime(), the milliseconds since boot including deep sleep.
 */
package be.zallelin.kiosk

import android.os.SystemClock
import be.zallelin.kiosk.data.KioskClock
import kotlin.jvm.internal.FunctionReferenceImpl

private class AppContainerAdmin1(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    KioskClock::class.java,
    "elapsedMs",
    "elapsedMs()J",
    0,
), () -> Any? {

    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
