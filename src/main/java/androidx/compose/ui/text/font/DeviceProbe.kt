package androidx.compose.ui.text.font

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.os.BatteryManager

/**
 * The kiosk's device-capability probe: battery, Google Play services, the Mollie tap app,
 * network and NFC. [a] is the context every check reads from; [kind] is 1 for this probe.
 */
class DeviceProbe(@JvmField val a: Context, private val kind: Int) {

    /** Battery level in percent (null when unknown) and whether a charger is plugged in. */
    fun b(): Pair<Int?, Boolean> {
        val battery = a.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: return null to false
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val pct = if (level >= 0 && scale > 0) level * 100 / scale else null
        return pct to (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0)
    }

    /** Google Play services is installed. */
    fun c(): Boolean = installed("com.google.android.gms")

    /** The Mollie tap-to-pay app is installed. */
    fun d(): Boolean = installed("com.mollie.pos")

    /** The active network: "wifi", "ethernet", "cellular" or "none". */
    fun f(): String {
        val cm = a.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "none"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "none"
        }
    }

    /** NFC is switched on. */
    fun g(): Boolean = NfcAdapter.getDefaultAdapter(a)?.isEnabled == true

    /** The device has NFC hardware. */
    fun h(): Boolean = a.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

    private fun installed(packageName: String): Boolean =
        runCatching { a.packageManager.getPackageInfo(packageName, 0) }.isSuccess
}
