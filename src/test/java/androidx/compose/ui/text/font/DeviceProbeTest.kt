package androidx.compose.ui.text.font

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceProbeTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun reportsBatteryNetworkAppsAndNfc() {
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB),
        )
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.mollie.pos" })
        pm.setSystemFeature(PackageManager.FEATURE_NFC, false)

        val probe = DeviceProbe(context, 1)
        assertEquals(15 to true, probe.battery())
        assertEquals("ethernet", probe.network())
        assertTrue(probe.hasMollieApp())
        assertFalse(probe.hasPlayServices())
        assertFalse(probe.hasNfc())
        assertFalse(probe.nfcEnabled())
    }
}
