package be.zallelin.kiosk.kiosk

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle

import be.zallelin.kiosk.MainActivity

/**
 * Device-admin receiver for the kiosk.
 *
 * - [onEnabled] applies the kiosk policies.
 * - [onProfileProvisioningComplete] saves the provisioning admin extras, applies the kiosk
 *   policies and starts the kiosk.
 */
class KioskDeviceAdminReceiver : DeviceAdminReceiver() {
    /**
     * Also runs outside provisioning, so the policies get applied whenever the admin is enabled.
     */
    override fun onEnabled(context: Context, intent: Intent) { KioskPolicy(context).lockDownDefault() }

    override fun onProfileProvisioningComplete(context: Context, intent: Intent) {
        // The extras bundle is null when provisioning supplied none.
        saveProvisioning(context, intent.getParcelableExtra<PersistableBundle>(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE))
        KioskPolicy(context).lockDownDefault()
        // NEW_TASK is required to start an activity from a receiver's context.
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object
}
