package be.zallelin.kiosk.kiosk

import android.os.Looper
import be.zallelin.kiosk.AppContainer
import be.zallelin.kiosk.KioskApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The container the test's KioskApp built, started as MainActivity starts it. */
internal fun startedContainer(): AppContainer {
    val container = (RuntimeEnvironment.getApplication() as KioskApp).container
    runBlocking { container.sessionManager.start() }
    return container
}

/** Pairs the kiosk with the in-process demo backend (pairing code DEMO-DEMO). */
internal fun AppContainer.pairDemo() = runBlocking { sessionManager.pair("DEMO-DEMO", null) }

/** Runs the main looper (the container's scope), moving its clock on, until [done] holds. */
internal fun waitFor(what: String, done: () -> Boolean) {
    repeat(1_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(5)
    }
    fail("timed out waiting for $what")
}
