/*
 * Checks the entry points Android calls during device provisioning, boot and self-update. Each
 * test calls a receiver directly or builds an activity with the same provisioning intent. It then
 * checks what was saved to the kiosk_provisioning preferences and which activity was started next,
 * using Robolectric's record of started activities.
 */
package be.zallelin.kiosk.kiosk

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.PersistableBundle
import be.zallelin.kiosk.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProvisioningTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each assertion reads the preferences file again rather than a cached instance.
     */
    private val provisioning get() = context.getSharedPreferences("kiosk_provisioning", Context.MODE_PRIVATE)
    /**
     * The keys mix pairingCode with snake-case names, and production_mode arrives as the string
     * "False", which must be stored as the boolean false.
     */
    private val extras = PersistableBundle().apply {
        putString("pairingCode", "ABCD-1234")
        putString("server_url", "http://127.0.0.1:8080/")
        putString("production_mode", "False")
    }
    /**
     * The extras are wrapped under EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE, where provisioning
     * intents carry admin extras.
     */
    private val provisioningIntent = Intent().putExtra(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE, extras)

    /**
     * Each default passed to a getter is the opposite of the expected value, so a key that was
     * never written fails the check.
     */
    private fun assertSaved() {
        assertTrue(provisioning.getBoolean("present", false))
        assertEquals("ABCD-1234", provisioning.getString("pairing_code", null))
        assertEquals("http://127.0.0.1:8080/", provisioning.getString("server_url", null))
        assertFalse(provisioning.getBoolean("production_mode", true))
    }

    /**
     * Reading nextStartedActivity removes that activity from Robolectric's queue and returns null
     * when no activity was started.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun bootStartsTheKioskOnlyForBootActions() {
        // SCREEN_ON starts nothing, while BOOT_COMPLETED launches MainActivity.
        BootReceiver().onReceive(context, Intent(Intent.ACTION_SCREEN_ON))
        assertNull(nextStarted())
        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun provisioningModeAnswersFullyManagedAndKeepsTheExtras() {
        // create() alone is enough for the activity to set RESULT_OK with the fully-managed
        // provisioning mode. The default of -1 makes a missing extra fail the check.
        val activity = Robolectric.buildActivity(ProvisioningModeActivity::class.java, provisioningIntent).create().get()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(
            DevicePolicyManager.PROVISIONING_MODE_FULLY_MANAGED_DEVICE,
            result.resultIntent.getIntExtra(DevicePolicyManager.EXTRA_PROVISIONING_MODE, -1),
        )
        assertSaved()
    }

    @Test
    fun policyComplianceSavesTheExtrasAndReportsDone() {
        val activity = Robolectric.buildActivity(PolicyComplianceActivity::class.java, provisioningIntent).create().get()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertSaved()
    }

    @Test
    fun provisioningCompleteStartsTheKiosk() {
        // Provisioning completion both saves the extras and launches MainActivity.
        KioskDeviceAdminReceiver().onProfileProvisioningComplete(context, provisioningIntent)
        assertSaved()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun failedSelfUpdateInstallIsRecorded() {
        val update = context.getSharedPreferences("kiosk_update", Context.MODE_PRIVATE)
        // A successful install leaves no last_status key, while an aborted install stores its
        // status code.
        InstallResultReceiver().onReceive(context, Intent("be.zallelin.kiosk.action.INSTALL_RESULT").putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        assertFalse(update.contains("last_status"))
        InstallResultReceiver().onReceive(context, Intent("be.zallelin.kiosk.action.INSTALL_RESULT").putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_ABORTED))
        assertEquals(PackageInstaller.STATUS_FAILURE_ABORTED, update.getInt("last_status", 0))
    }
}
