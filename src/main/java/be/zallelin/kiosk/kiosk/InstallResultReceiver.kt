package be.zallelin.kiosk.kiosk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller

/**
 * Receives the result of a PackageInstaller self-update session and records the last
 * non-success status; a successful install needs no record.
 */
class InstallResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any broadcast other than the install-result action is ignored.
        if (intent.action != "be.zallelin.kiosk.action.INSTALL_RESULT") return
        // A missing status defaults to failure, so it still gets recorded.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        if (status != PackageInstaller.STATUS_SUCCESS) {
            // Overwrites any earlier status; apply() writes asynchronously.
            context.getSharedPreferences("kiosk_update", Context.MODE_PRIVATE)
                .edit().putInt("last_status", status).apply()
        }
    }
}
