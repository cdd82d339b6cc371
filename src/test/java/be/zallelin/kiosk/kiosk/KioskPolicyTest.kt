/*
 * Checks that KioskPolicy changes lock-task settings only when the app is device owner, reading
 * the outcome back from Robolectric's DevicePolicyManager shadow.
 */
package be.zallelin.kiosk.kiosk

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KioskPolicyTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    private val admin = ComponentName(context, KioskDeviceAdminReceiver::class.java)

    @Test
    fun lockDownAndReleaseNeedDeviceOwner() {
        val policy = KioskPolicy(context)
        // Without device owner, lockDownDefault() is still called, and release() then reports
        // false.
        policy.lockDownDefault()
        assertFalse(policy.release())

        shadowOf(dpm).setDeviceOwner(admin)
        // Once the app is device owner, the lock-task list holds the app's own package first,
        // followed by the extra package passed in, in that order.
        policy.enableKioskMode(listOf("com.mollie.pos"), disableDebugging = true)
        assertArrayEquals(arrayOf(context.packageName, "com.mollie.pos"), dpm.getLockTaskPackages(admin))

        // Robolectric's device policy keeps the owner; what release clears first is visible.
        assertTrue(policy.release())
        // After release() the lock-task list is empty.
        assertArrayEquals(emptyArray<String>(), dpm.getLockTaskPackages(admin))
    }
}
