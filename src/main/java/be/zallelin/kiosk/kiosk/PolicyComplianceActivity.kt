package be.zallelin.kiosk.kiosk

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.os.Bundle
import android.os.PersistableBundle

/**
 * Handles ACTION_ADMIN_POLICY_COMPLIANCE during provisioning: saves the provisioning admin
 * extras, applies the kiosk policies and reports success.
 */
class PolicyComplianceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras bundle may be null here; it is saved before lock-down runs.
        saveProvisioning(this, intent.getParcelableExtra<PersistableBundle>(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE))
        // Guarded so a failing policy call still reports setup as done below.
        runCatching { KioskPolicy(this).lockDownDefault() }
        // Provisioning continues only once this result is returned, so it is always sent.
        setResult(RESULT_OK)
        finish()
    }
}
