/*
 * Gathers fixed device facts and a fresh status snapshot for the kiosk heartbeat. getDeviceInfo
 * reads build constants and display metrics without suspending. buildHeartbeatRequest asks the
 * injected probe, the kiosk policy, the printer manager and the payment router for their state,
 * then reads the last stored crash text. Both methods use the same policy object's device-owner
 * check. The config version and the acknowledged command ids come straight from the caller.
 */
package be.zallelin.kiosk.data

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.KioskAction
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.kiosk.KioskPolicy
import be.zallelin.kiosk.print.report

/**
 * Collects device information and builds heartbeat requests.
 */
class DeviceStatusReporter(
    app: KioskApp,
    private val deviceProbe: DeviceProbe,
    private val kioskSettings: KioskPolicy,
    private val printerHolder: KioskAction,
    private val paymentHolder: KioskAction,
) {
    private val context = app.applicationContext

    fun getDeviceInfo(): DeviceInfo {
        val metrics = context.resources.displayMetrics
        // Each build string falls back to an empty string, so DeviceInfo never receives null for
        // these three fields.
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val androidVersion = Build.VERSION.RELEASE ?: ""
        val sdkLevel = Build.VERSION.SDK_INT
        // The serial is only readable with device-owner rights.
        val serial = if (kioskSettings.isDeviceOwner()) {
            try {
                // A blank serial or the platform's unknown marker becomes null, so consumers see
                // one single value for "no serial".
                Build.getSerial().takeIf { it.isNotBlank() && it != Build.UNKNOWN }
            } catch (e: SecurityException) {
                null
            }
        } else null

        val densityDp = metrics.density
        // Pixels divided by density give dp, truncated toward zero: 1920 px at density 2.0 gives
        // 960 dp, and 1080 px at 2.625 gives 411.4, stored as 411.
        val screen = ScreenInfo(
            widthDp = (metrics.widthPixels / densityDp).toInt(),
            heightDp = (metrics.heightPixels / densityDp).toInt(),
            density = densityDp.toDouble(),
        )
        return DeviceInfo(
            manufacturer = manufacturer,
            model = model,
            androidVersion = androidVersion,
            sdkInt = sdkLevel,
            serial = serial,
            appVersion = "1.1.3",
            appVersionCode = 5,
            screen = screen,
        )
    }

    /**
     * lastAppliedVersion is sent back as configVersion and ackedCommandIds is passed through as
     * given; nothing here checks or removes duplicates.
     */
    suspend fun buildHeartbeatRequest(
        lastAppliedVersion: Int,
        ackedCommandIds: List<String>,
    ): HeartbeatRequest {
        // The probe's battery result is split into the percentage and the charging flag.
        val (battery, charging) = deviceProbe.battery()
        val networkName = deviceProbe.network()
        val isLockTaskActive = kioskSettings.isLockTaskActive()
        val isDeviceOwner = kioskSettings.isDeviceOwner()
        // Printer health snapshot.
        val printerReport = printerHolder.container.printManager.report()
        // Payment-readiness snapshot.
        val tapReport = run {
            val router = paymentHolder.container.tapPaymentRouter
            val probe = router.deviceProbe
            val nfcPresent = probe.hasNfc()
            val nfcEnabled = probe.nfcEnabled()
            val gms = probe.hasPlayServices()
            // The global setting is read with 0 as the default, so a device without the setting
            // reports developer options as off.
            val devMode = Settings.Global.getInt(
                probe.context.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0,
            ) != 0
            // Any exception from the availability check is reported as not ready, so a failing
            // payment adapter does not stop the heartbeat from being built.
            val stripeReady = runCatching { router.stripeAdapter.isAvailable() }.getOrDefault(false)
            val mollieTapInstalled = probe.hasMollieApp()
            TapReport(
                nfcPresent = nfcPresent,
                nfcEnabled = nfcEnabled,
                gms = gms,
                developerOptions = devMode,
                stripeReady = stripeReady,
                mollieTapInstalled = mollieTapInstalled,
            )
        }
        // Last recorded crash, or null when none was stored.
        val lastCrash = context.getSharedPreferences("kiosk_crash", Context.MODE_PRIVATE)
            .getString("last_error", null)
        // The app version and its code are fixed literals here, not read from the installed package.
        return HeartbeatRequest(
            appVersion = "1.1.3",
            appVersionCode = 5,
            configVersion = lastAppliedVersion,
            batteryPct = battery,
            charging = charging,
            network = networkName,
            kioskLocked = isLockTaskActive,
            deviceOwner = isDeviceOwner,
            printer = printerReport,
            tap = tapReport,
            ackedCommandIds = ackedCommandIds,
            lastError = lastCrash,
        )
    }
}
