package be.zallelin.kiosk

import android.content.Context
import android.os.Looper
import androidx.activity.compose.composeScene
import be.zallelin.kiosk.stub.KioskBackendStub
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the kiosk under Robolectric and plays a script, saving a PNG of the screen after each
 * step (the host's part only: the app runs as written). Run it with
 * `mvn -q test -Dtest=KioskLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dkiosk.script='...'`.
 *
 * System properties:
 * - `kiosk.script`: steps separated by `;` (or `kiosk.script.file`: one step a line).
 *   `tap:TEXT` taps the text on screen, `type:TEXT` taps the keys of TEXT one by one,
 *   `xy:X,Y` taps a position in pixels, `wait:MS` lets MS milliseconds pass, `back` presses Back.
 *   `{stubUrl}` and `{stubCode}` stand for the backend stub's URL and pairing code.
 * - `kiosk.stub`: start the backend stub on 127.0.0.1 (port = the value, 0 = any free one).
 * - `kiosk.provision=stub`: hand the stub's URL and code to the kiosk as device provisioning, so it
 *   pairs with the stub at start.
 * - `kiosk.shots`: folder for the PNGs (default target/kiosk-shots).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class KioskLauncher {

    @Test
    fun run() {
        val stub = System.getProperty("kiosk.stub")?.let { KioskBackendStub(it.toIntOrNull() ?: 0).start() }
        stub?.let { println("backend stub: ${it.url} pairing code ${it.pairingCode}") }
        if (stub != null && System.getProperty("kiosk.provision") == "stub") {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            app.getSharedPreferences("kiosk_provisioning", Context.MODE_PRIVATE).edit()
                .putBoolean("present", true)
                .putString("pairing_code", stub.pairingCode)
                .putString("server_url", stub.url)
                .putBoolean("production_mode", false)
                .commit()
        }
        val steps = (System.getProperty("kiosk.script.file")?.let { File(it).readLines() }
            ?: System.getProperty("kiosk.script").orEmpty().split(';'))
            .map { it.trim() }.filter { it.isNotEmpty() }
        val shots = File(System.getProperty("kiosk.shots", "target/kiosk-shots")).apply { mkdirs() }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scene = activity.composeScene ?: error("MainActivity set no content")
        settle(scene, 3000)
        scene.render(File(shots, "00-start.png"))
        println("00 start: ${scene.texts()}")

        steps.forEachIndexed { index, raw ->
            val step = raw.replace("{stubUrl}", stub?.url.orEmpty()).replace("{stubCode}", stub?.pairingCode.orEmpty())
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            val done = when (verb) {
                "tap" -> scene.tapText(arg)
                "type" -> arg.all { ch -> scene.tapText(ch.toString()).also { settle(scene, 100) } }
                "xy" -> arg.split(',').let { (x, y) -> scene.tap(x.trim().toFloat(), y.trim().toFloat()); true }
                "wait" -> { settle(scene, arg.toLong()); true }
                "back" -> { activity.onBackPressed(); true }
                else -> false
            }
            settle(scene, 1500)
            val name = "%02d-%s.png".format(index + 1, verb)
            scene.render(File(shots, name))
            println("%02d %s%s: %s".format(index + 1, step, if (done) "" else " (not done)", scene.texts()))
        }
        stub?.stop()
    }

    /** Lets [ms] milliseconds pass for the app: main looper, Compose frames and network threads. */
    private fun settle(scene: androidx.activity.compose.ActivityScene, ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            scene.advance(50)
            Thread.sleep(10)
            left -= 50
        }
    }
}
