package be.zallelin.kiosk.kiosk

import android.os.Looper
import androidx.activity.compose.ActivityScene
import be.zallelin.kiosk.AppContainer
import be.zallelin.kiosk.KioskApp
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The container the test's KioskApp built, its session started as MainActivity starts it. */
internal fun startedContainer(): AppContainer {
    val container = (RuntimeEnvironment.getApplication() as KioskApp).container
    container.runOnScope("session start") { container.sessionManager.start() }
    return container
}

/** Pairs the kiosk with the in-process demo backend (pairing code DEMO-DEMO). */
internal fun AppContainer.pairDemo() = runOnScope("demo pairing") { sessionManager.pair("DEMO-DEMO", null) }

/** Runs [block] on the container's scope (the main looper) and waits for it. */
internal fun AppContainer.runOnScope(what: String, block: suspend () -> Unit) {
    val job = scope.launch { block() }
    waitFor(what) { job.isCompleted }
}

/**
 * Lets the container's pending work finish before the test ends: DataStore runs a write's
 * transform on the caller's (main) looper, and a write cut off there would stall the next test.
 */
internal fun settle() {
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** Runs the main looper (the container's scope), moving its clock on, until [done] holds. */
internal fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.nanoTime() + 30_000_000_000L
    while (System.nanoTime() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(5)
    }
    fail("timed out waiting for $what")
}

/** Runs the main looper and the screen's frames until [text] is on this screen; false after 10 s. */
internal fun ActivityScene.showsSoon(text: String): Boolean {
    repeat(200) {
        if (text in texts()) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        advance(50)
        Thread.sleep(5)
    }
    return false
}
