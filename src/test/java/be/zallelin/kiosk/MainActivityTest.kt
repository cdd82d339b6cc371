package be.zallelin.kiosk

import androidx.activity.compose.composeScene
import be.zallelin.kiosk.kiosk.showsSoon
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The kiosk as Android starts it: MainActivity shows the pairing screen, and demo pairing leads to the kiosk's welcome. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class MainActivityTest {

    @Test
    fun showsPairingThenTheDemoKiosksWelcome() {
        val scene = Robolectric.buildActivity(MainActivity::class.java).setup().get().composeScene!!
        assertTrue(scene.showsSoon("Demo starten"))
        assertTrue(scene.tapText("Demo starten"))
        // The demo kiosk's own welcome title, from its config.
        assertTrue(scene.showsSoon("Een taxi nodig?"))
    }
}
