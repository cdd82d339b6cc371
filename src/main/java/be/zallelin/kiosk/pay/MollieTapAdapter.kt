/*
 * Collects a tap payment by launching an external payment app through an explicit intent and
 * turning its activity result into a TapOutcome. Availability and the requirement list both come
 * from the device probe. collect checks the payment's tap payload and signature, reports PRESENT,
 * stores a CompletableDeferred on the activity's pendingJob and launches the app. It then suspends
 * until that deferred is completed, reports PROCESSING and maps the returned extras to a status.
 */
package be.zallelin.kiosk.pay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.flow.TapOutcome
import be.zallelin.kiosk.flow.TapPhase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class MollieTapAdapter(
    private val deviceProbe: DeviceProbe,
    private val app: KioskApp,
) : PaymentProvider {

    /**
     * Both conditions must hold; hasNfc is not checked here, unlike in requiredPermissions.
     */
    override fun isAvailable(): Boolean =
        deviceProbe.hasMollieApp() && deviceProbe.nfcEnabled()

    /**
     * Each entry pairs a check with the probe's current answer, so each requirement is reported on
     * its own rather than combined as in isAvailable.
     */
    override fun requiredPermissions(): List<TapRequirement> =
        listOf(
            TapRequirement(TapCheck.MOLLIE_APP_INSTALLED, deviceProbe.hasMollieApp()),
            TapRequirement(TapCheck.NFC_PRESENT, deviceProbe.hasNfc()),
            TapRequirement(TapCheck.NFC_ON, deviceProbe.nfcEnabled()),
        )

    override suspend fun collect(
        payment: Payment,
        kioskApi: KioskApi,
        onPhase: (TapPhase) -> Unit,
    ): TapOutcome {
        val payload = payment.tap?.payload
        val signature = payment.tap?.signature
        // Both values are required: if either is null or empty, the call returns a failed outcome
        // before any phase is reported.
        if (payload.isNullOrEmpty() || signature.isNullOrEmpty()) {
            return TapOutcome(
                status = "failed",
                raw = buildJsonObject { put("error", "missing_payload") },
            )
        }

        // With no activity there is nothing to launch from, so the call fails with no_activity.
        val activity = app.container.activity
            ?: return TapOutcome(
                status = "failed",
                raw = buildJsonObject { put("error", "no_activity") },
            )

        val intent = Intent().apply {
            component = ComponentName("com.mollie.pos", "com.mollie.pos.MainActivity")
            putExtra("payload", payload)
            putExtra("signature", signature)
        }

        onPhase(TapPhase.PRESENT)

        // Cancel any in‑flight prior payment job
        activity.pendingJob?.cancel()

        val deferred = CompletableDeferred<ActivityResult?>()
        // The deferred is stored before launching so it is already in place when a result arrives.
        activity.pendingJob = deferred

        val launched = try {
            activity.settingsLauncher.launch(intent)
            true
        } catch (_: ActivityNotFoundException) {
            // On launch failure the slot is cleared and the deferred is never awaited.
            activity.pendingJob = null
            false
        } catch (_: SecurityException) {
            activity.pendingJob = null
            false
        }

        // A null result from the deferred is handled the same as a failed launch and gives
        // launch_failed.
        val result = if (launched) deferred.await() else null

        if (result == null) {
            return TapOutcome(
                status = "failed",
                raw = buildJsonObject { put("error", "launch_failed") },
            )
        }

        onPhase(TapPhase.PROCESSING)

        val resultCode = result.resultCode
        val intentData = result.data
        val extras = mutableMapOf<String, String?>()
        // With no result data, extras stay empty, so every key becomes JsonNull and the status
        // falls back to the result code.
        if (intentData != null) {
            for (key in RESULT_KEYS) {
                extras[key] = intentData.getStringExtra(key)
            }
        }

        // Build raw JSON with every result key, null where the extra is missing
        val rawObj = buildJsonObject {
            put("result_code", resultCode)
            for (k in RESULT_KEYS) {
                val v = extras[k]
                if (v != null) put(k, v) else put(k, JsonNull)
            }
        }

        val statusStr = extras["status"]
        // The app's own status wins over the result code. For example, status "paid" with
        // RESULT_CANCELED still gives paid, no status with RESULT_CANCELED gives cancelled, and no
        // status with RESULT_OK gives failed.
        val outcomeStatus = when {
            statusStr == "paid" -> "paid"
            statusStr == "failed" -> "failed"
            resultCode == Activity.RESULT_CANCELED -> "cancelled"
            else -> "failed"
        }

        // providerPaymentId and signature come from the result extras, so they are null when the
        // app did not return them.
        return TapOutcome(
            status = outcomeStatus,
            providerPaymentId = extras["paymentId"],
            signature = extras["signature"],
            raw = rawObj,
        )
    }

    override suspend fun prepare(payment: Payment, kioskApi: KioskApi) {
        // No‑op.
    }

    /**
     * RESULT_KEYS fixes which extras are copied and their order in the raw JSON after result_code.
     */
    companion object {
        // String extras read from the Mollie result intent.
        private val RESULT_KEYS = listOf(
            "status", "paymentId", "referenceId", "signature", "failureReason", "failureMessage",
        )
    }
}
