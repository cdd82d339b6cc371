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
 * network and NFC. [context] is the context every check reads from; [kind] is 1 for this probe.
 */
class DeviceProbe(@JvmField val context: Context, private val kind: Int) {

    /** Battery level in percent (null when unknown) and whether a charger is plugged in. */
    fun battery(): Pair<Int?, Boolean> {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: return null to false
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val pct = if (level >= 0 && scale > 0) level * 100 / scale else null
        return pct to (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0)
    }

    /** Google Play services is installed. */
    fun hasPlayServices(): Boolean = installed("com.google.android.gms")

    /** The Mollie tap-to-pay app is installed. */
    fun hasMollieApp(): Boolean = installed("com.mollie.pos")

    /** The active network: "wifi", "ethernet", "cellular" or "none". */
    fun network(): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "none"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "none"
        }
    }

    /** NFC is switched on. */
    fun nfcEnabled(): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true

    /** The device has NFC hardware. */
    fun hasNfc(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

    private fun installed(packageName: String): Boolean =
        runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess
}
