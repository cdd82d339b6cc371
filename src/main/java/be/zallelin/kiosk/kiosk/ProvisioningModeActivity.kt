/*
 * Reads the provisioning admin extras from the launching intent, stores them with
 * saveProvisioning, and returns RESULT_OK choosing fully managed device mode. The bundle is passed
 * back only when one arrived, and the activity finishes at once without showing anything.
 */
package be.zallelin.kiosk.kiosk

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle

/**
 * Answers the system's provisioning-mode request with fully managed device mode, saving the
 * admin extras and passing them through.
 */
class ProvisioningModeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adminExtras = intent.getParcelableExtra<PersistableBundle>(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE)
        saveProvisioning(this, adminExtras)
        val result = Intent()
            .putExtra(DevicePolicyManager.EXTRA_PROVISIONING_MODE, DevicePolicyManager.PROVISIONING_MODE_FULLY_MANAGED_DEVICE)
        // A missing bundle is left out of the result rather than sent as a null extra.
        if (adminExtras != null) result.putExtra(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE, adminExtras)
        setResult(RESULT_OK, result)
        finish()
    }
}
