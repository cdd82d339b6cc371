package be.zallelin.kiosk.ui.screens

import android.app.Activity
import androidx.activity.compose.composeScene
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.messages.EnglishStrings
import app.messages.LocalizedText
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.kiosk.AdminNotice
import be.zallelin.kiosk.kiosk.AdminScreen
import be.zallelin.kiosk.kiosk.pairDemo
import be.zallelin.kiosk.kiosk.runOnScope
import be.zallelin.kiosk.kiosk.settle
import be.zallelin.kiosk.kiosk.startedContainer
import be.zallelin.kiosk.kiosk.waitFor
import be.zallelin.kiosk.ui.KioskRoot
import be.zallelin.kiosk.ui.theme.KioskTheme
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pairing screen, the admin overlay and its gesture: their buttons reach the setup and admin controllers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class SetupScreensTest {
    private val container = startedContainer()

    @After
    fun finishPendingWork() = settle()

    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(Activity::class.java).setup().get().run {
            setContent { KioskTheme(null, null, EnglishStrings, null, null, true) { content() } }
            composeScene!!.apply { advance(16) }
        }

    @Test
    fun pairingScreenStartsTheDemo() {
        val scene = show {
            PairingWizardScreen(container.setup.state.collectAsState().value, container.setup, LocalizedText.ENGLISH, {}, {})
        }
        assertTrue(scene.tapText("Start demo"))
        waitFor("demo pairing") { container.sessionManager.sessionStateFlow.value == ActiveState(true) }
    }

    @Test
    fun adminOverlayChecksThePinAndReloadsTheConfig() {
        container.pairDemo()
        container.admin.open()
        val scene = show {
            KioskOverlay(container.admin.stateFlow.collectAsState().value, container.admin, LocalizedText.ENGLISH) {}
        }
        // The demo config's admin PIN opens the menu; its reload reaches the session.
        "1234".forEach { assertTrue(scene.tapText(it.toString())) }
        scene.advance(16)
        assertTrue(scene.tapText("Confirm"))
        waitFor("menu") { container.admin.stateFlow.value.screen == AdminScreen.MENU && container.admin.stateFlow.value.diagnostics != null }
        scene.advance(16)
        assertTrue(scene.tapText("Reload config"))
        waitFor("reload") { container.admin.stateFlow.value.notice == AdminNotice.CONFIG_RELOADED }
    }

    @Test
    fun fiveTapsTopStartOpenThePinScreen() {
        container.pairDemo()
        val scene = show { KioskRoot(container, {}, {}) }
        repeat(5) { scene.tap(10f, 10f) }
        // The PIN keypad shows, in whichever staff language the overlay is in.
        waitFor("PIN screen") { scene.advance(16); container.admin.stateFlow.value.screen == AdminScreen.PIN && "0" in scene.texts() }
    }

    @Test
    fun languageToggleTurnsTheOverlayEnglish() {
        container.pairDemo()
        container.admin.open()
        val scene = show { KioskRoot(container, {}, {}) }
        assertTrue(scene.tapText("NL"))
        waitFor("English overlay") { scene.advance(16); "Admin" in scene.texts() && "Confirm" in scene.texts() }
    }

    @Test
    fun printerPanelAsksForUsbAccess() {
        container.pairDemo()
        container.runOnScope("USB driver") { container.kioskSetup.update { it.copy(printer = it.printer.copy(driver = "escpos_usb")) } }
        container.admin.openPrinter()
        val scene = show {
            KioskOverlay(container.admin.stateFlow.collectAsState().value, container.admin, LocalizedText.ENGLISH) {}
        }
        // No USB printer is attached to the Robolectric device.
        assertTrue(scene.tapText("Ask for USB access"))
        scene.advance(16)
        assertTrue("No USB printer found." in scene.texts())
    }
}
