/*
 * Checks kiosk-level behaviour on a demo-paired container. Remote commands are fed straight into
 * the session manager's command handler and their effect is read from the stored settings.
 * Lock-task packages are read back through the shadowed DevicePolicyManager after the kiosk starts
 * as device owner.
 */
package be.zallelin.kiosk.kiosk

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import be.zallelin.kiosk.data.DeviceCommand
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KioskControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val container = startedContainer().apply { pairDemo() }
    private val prefs get() = container.kioskSetup.state.value

    @After
    fun finishPendingWork() = settle()

    @Test
    fun heartbeatCommandsRunThroughTheHandler() {
        container.kiosk.start()
        // Worked numbers: minutes = 3 means 180000 ms. The accepted range of 170_000..180_000
        // leaves up to ten seconds for the time the test takes between the command and the check.
        val unlock = DeviceCommand("c1", "unlock", buildJsonObject { put("minutes", JsonPrimitive(3)) })
        container.runOnScope("unlock command") { container.sessionManager.commandHandler(unlock) }
        val until = prefs.unlockedUntil - System.currentTimeMillis()
        assertTrue(until in 170_000..180_000)
        // A "lock" command with no payload clears unlockedUntil back to 0.
        container.runOnScope("lock command") { container.sessionManager.commandHandler(DeviceCommand("c2", "lock")) }
        assertTrue(prefs.unlockedUntil == 0L)
    }

    @Test
    fun deviceOwnerKioskIsLockedDown() {
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = ComponentName(context, KioskDeviceAdminReceiver::class.java)
        // Device owner must be set before start() so that the lockdown path can set lock-task
        // packages. The result is polled because it is applied asynchronously, and the list must
        // hold only the app's own package.
        shadowOf(dpm).setDeviceOwner(admin)
        container.kiosk.start()
        waitFor("lockdown") { dpm.getLockTaskPackages(admin).isNotEmpty() }
        assertArrayEquals(arrayOf(context.packageName), dpm.getLockTaskPackages(admin))
    }
}
