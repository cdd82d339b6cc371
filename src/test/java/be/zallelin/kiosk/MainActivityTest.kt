package be.zallelin.kiosk

import android.os.Looper
import androidx.activity.compose.composeScene
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The kiosk as Android starts it: MainActivity shows the pairing screen, and demo pairing leads to the kiosk's welcome. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class MainActivityTest {

    @Test
    fun showsPairingThenTheDemoKiosksWelcome() {
        val scene = Robolectric.buildActivity(MainActivity::class.java).setup().get().composeScene!!
        fun showsSoon(text: String): Boolean {
            repeat(200) {
                if (text in scene.texts()) return true
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                scene.advance(50)
                Thread.sleep(5)
            }
            return false
        }
        assertTrue(showsSoon("Demo starten"))
        assertTrue(scene.tapText("Demo starten"))
        // The demo kiosk's own welcome title, from its config.
        assertTrue(showsSoon("Een taxi nodig?"))
    }
}
