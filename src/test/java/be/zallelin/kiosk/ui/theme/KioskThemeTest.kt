/*
 * Composes KioskTheme with a given primary colour and message set, then reads back both the text
 * shown and the KioskColors the theme provides. A plain Application is used, so the theme runs
 * without the kiosk's own application class.
 */
package be.zallelin.kiosk.ui.theme

import android.app.Activity
import android.app.Application
import androidx.activity.compose.composeScene
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import app.messages.EnglishStrings
import app.messages.FrenchStrings
import app.messages.LocalizedMessages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KioskThemeTest {

    private fun show(primary: String?, messages: LocalizedMessages): Pair<List<String>, KioskColors?> {
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-mdpi")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set from inside composition, where LocalKioskColors can be read, and returned after the
        // first frame.
        var colors: KioskColors? = null
        activity.setContent {
            KioskTheme(primary, "#F5B700", messages, null, null, true) {
                colors = LocalKioskColors.current
                Text(LocalMessages.current.badgeLabel())
            }
        }
        activity.composeScene!!.advance(16)
        return activity.composeScene!!.texts() to colors
    }

    @Test
    fun theThemeShowsTheChosenLanguageInTheBrandingsColours() {
        val (frenchTexts, branded) = show("#0A3D62", FrenchStrings)
        assertEquals(listOf(FrenchStrings.badgeLabel()), frenchTexts)
        // The hex strings gain full alpha: #0A3D62 becomes 0xFF0A3D62.
        assertEquals(Color(0xFF0A3D62), branded!!.primary)
        assertEquals(Color(0xFFF5B700), branded.accent)

        val (englishTexts, unbranded) = show(null, EnglishStrings)
        assertEquals(listOf(EnglishStrings.badgeLabel()), englishTexts)
        // With no primary colour, the theme falls back to 0xFF0D1B2A.
        assertEquals(Color(0xFF0D1B2A), unbranded!!.primary)
    }
}
