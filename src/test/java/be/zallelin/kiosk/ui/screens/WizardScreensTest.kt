package be.zallelin.kiosk.ui.screens

import android.app.Activity
import androidx.activity.compose.composeScene
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import app.messages.EnglishStrings
import app.messages.LocalizedText
import be.zallelin.kiosk.kiosk.WizardStep
import be.zallelin.kiosk.kiosk.pairDemo
import be.zallelin.kiosk.kiosk.settle
import be.zallelin.kiosk.kiosk.startedContainer
import be.zallelin.kiosk.kiosk.waitFor
import be.zallelin.kiosk.ui.theme.KioskTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The set-up wizard screen: its PIN keypad, bar and step controls reach the wizard controller. */
@RunWith(RobolectricTestRunner::class)
class WizardScreensTest {
    private val container = startedContainer().apply { pairDemo() }
    private val wizard = container.wizard

    @After
    fun finishPendingWork() = settle()

    @Test
    fun pinPromptLoadsTheSetupAndTheBarSavesTheStep() {
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-mdpi")
        wizard.begin(null, fromIntro = false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent {
            KioskTheme(null, null, EnglishStrings, null, null, true) {
                SetupWizardScreen(wizard.state.collectAsState().value, wizard, LocalizedText.ENGLISH) {}
            }
        }
        val scene = activity.composeScene!!
        scene.advance(16)
        // The PIN prompt's keypad and confirm button: the demo kiosk's admin PIN loads the setup.
        "1234".forEach { assertTrue(scene.tapText(it.toString())) }
        scene.advance(16)
        assertEquals("1234", wizard.currentState().auth.entry)
        assertTrue(scene.tapText("Confirm"))
        waitFor("setup load") { wizard.currentState().loaded }
        scene.advance(16)
        // The NAME step: a kind of place picked on screen lands in the draft, and the bar saves it.
        assertEquals(WizardStep.NAME, wizard.currentState().step)
        assertTrue(scene.tapText("Hotel"))
        assertEquals("hotel", wizard.currentState().draft.locationType)
        assertTrue(scene.tapText("Save and continue"))
        waitFor("save") { !wizard.currentState().saving && wizard.currentState().step != WizardStep.NAME }
        assertEquals(WizardStep.PICKUP, wizard.currentState().step)
    }
}
