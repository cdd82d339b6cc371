/*
 * Exercises the admin controller of a kiosk that the demo pairing has set up, under Robolectric.
 * Each test calls admin methods and then polls with waitFor, because the controller's work runs on
 * the main looper, which only advances while waitFor idles it. Stored settings are read through
 * kioskSetup.state. The @After hook settles pending writes so that a write cut off in one test
 * cannot stall the next.
 */
package be.zallelin.kiosk.kiosk

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import be.zallelin.kiosk.data.UnpairedState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdminControllerTest {
    private val container = startedContainer().apply { pairDemo() }
    private val admin = container.admin
    /**
     * A getter, so each check reads the current stored state rather than a value captured when the
     * test object was built.
     */
    private val prefs get() = container.kioskSetup.state.value
    private val idle get() = !admin.stateFlow.value.busy

    /**
     * The entry field is filled by writing pinEntry straight into the state, without going through
     * any key input. The helper then waits until verifying clears, because the PIN check runs
     * asynchronously.
     */
    private fun enterPin(pin: String) {
        admin.stateFlow.value = admin.stateFlow.value.copy(pinEntry = pin)
        admin.submitPin()
        waitFor("PIN check") { !admin.stateFlow.value.verifying }
    }

    @After
    fun finishPendingWork() = settle()

    @Test
    fun fiveWrongPinsLockEntryForAMinute() {
        admin.open()
        // Worked numbers: after four wrong PINs one attempt is left, so five attempts are allowed.
        // The fifth wrong PIN sets a lock of about a minute, which is checked as more than 55
        // seconds ahead so the time the test itself takes is tolerated.
        repeat(4) { enterPin("0000") }
        assertEquals(1, admin.stateFlow.value.attemptsLeft)
        enterPin("0000")
        assertTrue(prefs.pinLockedUntil > System.currentTimeMillis() + 55_000)
        assertTrue(admin.stateFlow.value.lockoutSeconds in 55..60)
        // During the lockout even the right PIN is not checked.
        enterPin("1234")
        assertEquals(AdminScreen.PIN, admin.stateFlow.value.screen)
    }

    @Test
    fun gestureAsksForThePinAndTheRightOneOpensTheMenu() {
        admin.open()
        assertEquals(AdminScreen.PIN, admin.stateFlow.value.screen)
        // The test expects 1234 to be accepted for the demo-paired kiosk, and pendingAction then
        // holds the PIN that was entered.
        enterPin("1234")
        assertEquals(AdminScreen.MENU, admin.stateFlow.value.screen)
        assertEquals("1234", admin.pendingAction)
        // Diagnostics arrive after the menu has opened, so the test waits for them; their demo
        // flag reflects the demo pairing.
        waitFor("diagnostics") { admin.stateFlow.value.diagnostics != null }
        assertTrue(admin.stateFlow.value.diagnostics!!.demo)
    }

    @Test
    fun unlockAndRelock() {
        // unlock() stores an unlockedUntil time in the future, and relock() resets it to 0.
        admin.unlock()
        waitFor("unlock") { idle }
        assertTrue(prefs.unlockedUntil > System.currentTimeMillis())
        admin.relock()
        waitFor("relock") { prefs.unlockedUntil == 0L }
    }

    @Test
    fun productionModeAndLanguageAreStored() {
        // The test expects a single toggle to turn productionMode on, so it relies on the mode
        // starting off.
        admin.toggleProductionMode()
        waitFor("production mode") { idle }
        assertTrue(prefs.productionMode)
        admin.setLanguage("en")
        waitFor("language") { prefs.adminLang == "en" }
    }

    @Test
    fun reloadConfigAndTestPrintReportANotice() {
        admin.reloadConfig()
        waitFor("reload") { idle }
        assertEquals(AdminNotice.CONFIG_RELOADED, admin.stateFlow.value.notice)
        // No printer is attached to the test device.
        admin.testPrint()
        waitFor("test print") { admin.stateFlow.value.notice == AdminNotice.TEST_PRINT_FAILED }
    }

    @Test
    fun unpairEndsTheSession() {
        // unpair() only asks for confirmation; confirmed() performs the unpairing, after which the
        // session becomes UnpairedState and the admin screen closes.
        admin.unpair()
        admin.confirmed()
        waitFor("unpair") { container.sessionManager.sessionStateFlow.value == UnpairedState }
        assertEquals(AdminScreen.CLOSED, admin.stateFlow.value.screen)
    }

    @Test
    fun releaseNeedsTwoConfirmations() {
        val context: Context = RuntimeEnvironment.getApplication()
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // The shadow makes the app the device owner, which the release path requires. The first
        // confirmed() only advances to RELEASE_FINAL; the second one carries out the release.
        shadowOf(dpm).setDeviceOwner(ComponentName(context, KioskDeviceAdminReceiver::class.java))
        admin.releaseDevice()
        admin.confirmed()
        assertEquals(AdminConfirm.RELEASE_FINAL, admin.stateFlow.value.confirm)
        admin.confirmed()
        waitFor("release") { admin.stateFlow.value.notice == AdminNotice.RELEASED }
    }

    @Test
    fun wipeWithoutDeviceOwnerOpensTheResetSettings() {
        // Without device owner, two confirmations end in WIPE_USE_SETTINGS and start the system
        // Settings screen. The kiosk is also unlocked for more than 14 minutes. The also block
        // captures the first started activity, because reading nextStartedActivity removes it from
        // the queue.
        admin.factoryReset()
        admin.confirmed()
        admin.confirmed()
        assertEquals(AdminNotice.WIPE_USE_SETTINGS, admin.stateFlow.value.notice)
        var started: Intent? = null
        waitFor("settings") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        assertEquals(Settings.ACTION_SETTINGS, started!!.action)
        assertTrue(prefs.unlockedUntil > System.currentTimeMillis() + 14 * 60_000)
    }
}
