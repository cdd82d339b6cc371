package be.zallelin.kiosk.pay

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.flow.TapOutcome
import be.zallelin.kiosk.flow.TapPhase
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File

/**
 * Tap-to-Pay provider backed by the Stripe Terminal Android SDK.
 *
 * Responsibilities:
 * - Easy Connect to the local Tap-to-Pay reader,
 * - collect + confirm a PaymentIntent from its client secret,
 * - surface user-facing phases via the `onPhase` callback.
 *
 * Pre-flight device checks (Android version, GMS, NFC, root, dev-options, etc.)
 * are reported by [requiredPermissions]; [isAvailable] aggregates them.
 */
class StripeTapAdapter(
    context: Context,
    private val deviceCapabilities: DeviceProbe,
    internal val kioskSettings: () -> KioskApi,
) : PaymentProvider {

    internal val context: Context = context.applicationContext
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val tokenFetcher = ConnectionTokenFetcher(this@StripeTapAdapter)
    internal val listener = TerminalAdapter()

    private var preparedLocation: String? = null
    private val connectionOptions = TapToPayReaderAdapter()

    /**
     * Run all device-state + SDK checks. Returns one entry per check, each
     * carrying whether that requirement is met.
     */
    override fun requiredPermissions(): List<TapRequirement> = buildList {
        val appContext = deviceCapabilities.context
        add(TapRequirement(TapCheck.SDK_BUNDLED, true))
        // API level 33 is Android 13.
        add(TapRequirement(TapCheck.ANDROID_13, Build.VERSION.SDK_INT >= 33))
        add(TapRequirement(TapCheck.GMS, deviceCapabilities.hasPlayServices()))
        add(TapRequirement(TapCheck.NFC_PRESENT, deviceCapabilities.hasNfc()))
        add(TapRequirement(TapCheck.NFC_ON, deviceCapabilities.nfcEnabled()))
        // Rooted if the build is signed with test keys or a well-known su binary exists.
        val rooted = Build.TAGS?.contains("test-keys") == true ||
            listOf(
                "/system/bin/su",
                "/system/xbin/su",
                "/sbin/su",
                "/system/app/Superuser.apk",
                "/data/local/bin/su",
            ).any { path -> runCatching { File(path).exists() }.getOrDefault(false) }
        // A path whose existence check throws counts as absent rather than failing the whole
        // check.
        add(TapRequirement(TapCheck.NOT_ROOTED, !rooted))
        val developerOptionsEnabled =
            Settings.Global.getInt(appContext.contentResolver, "development_settings_enabled", 0) != 0
        add(TapRequirement(TapCheck.DEVELOPER_OPTIONS_OFF, !developerOptionsEnabled))
        add(
            TapRequirement(
                TapCheck.LOCATION_PERMISSION,
                appContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") ==
                    PackageManager.PERMISSION_GRANTED,
            )
        )
        val locationManager = appContext.getSystemService("location") as? LocationManager
        // A missing LocationManager counts as location off.
        val locationOn = when {
            locationManager == null -> false
            // isLocationEnabled needs API 28; older devices count as on when either the gps or the
            // network provider is enabled.
            Build.VERSION.SDK_INT >= 28 -> locationManager.isLocationEnabled
            else -> runCatching {
                locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")
            }.getOrDefault(false)
        }
        add(TapRequirement(TapCheck.LOCATION_ON, locationOn))
        // The check passes only when FLAG_DEBUGGABLE is clear.
        add(
            TapRequirement(
                TapCheck.RELEASE_BUILD,
                (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0,
            )
        )
    }


    /**
     * True only when every check passes; a single failed requirement makes tap unavailable.
     */
    override fun isAvailable(): Boolean = requiredPermissions().all { it.ok }

    override suspend fun collect(
        payment: Payment,
        kioskApi: KioskApi,
        onPhase: (TapPhase) -> Unit,
    ): TapOutcome {
        // Without a client secret nothing is sent to the SDK and the outcome is code 6 "failed".
        val clientSecret = payment.tap?.clientSecret
            ?: return TapOutcome(
                status = "failed",
                raw = JsonObject(mapOf("error" to JsonPrimitive("missing_client_secret"))),
            )
        val terminal = Terminal.getInstance()
        return try {
            val pi = suspendCancellableCoroutine<PaymentIntent> { cont ->
                terminal.retrievePaymentIntent(
                    clientSecret,
                    ResumePaymentIntentCallback(this, cont),
                )
            }
            // PRESENT is reported only after the intent was retrieved, so a retrieval failure
            // emits no phase.
            onPhase(TapPhase.PRESENT)
            val collected = suspendCancellableCoroutine<PaymentIntent> { cont ->
                val handle = terminal.collectPaymentMethod(
                    pi,
                    ResumePaymentIntentCallback(this, cont),
                )
                // Cancelling the coroutine also cancels the pending card read unless it already
                // completed.
                cont.invokeOnCancellation {
                    // Best-effort: clean up the SDK-side operation if we
                    // get cancelled by the coroutine scope.
                    cancelQuietly(handle)
                }
            }
            onPhase(TapPhase.PROCESSING)
            val confirmed = suspendCancellableCoroutine<PaymentIntent> { cont ->
                val handle = terminal.confirmPaymentIntent(
                    collected,
                    ResumePaymentIntentCallback(this, cont),
                )
                cont.invokeOnCancellation {
                    cancelQuietly(handle)
                }
            }
            // Decide the meaningful status. `status` may be null; the
            // reported status name then defaults to "unknown".
            val status = confirmed.status
            // REQUIRES_CAPTURE counts as paid because the card was authorised and only capture
            // remains; a null or any other status reports "failed".
            val statusName =
                if (status == PaymentIntentStatus.SUCCEEDED || status == PaymentIntentStatus.REQUIRES_CAPTURE) "paid" else "failed"
            TapOutcome(
                status = statusName,
                providerPaymentId = confirmed.id,
                raw = JsonObject(
                    mapOf("payment_intent_status" to JsonPrimitive(status?.name ?: "unknown"))
                ),
            )
        } catch (e: TerminalException) {
            // Only the SDK's CANCELED code maps to "cancelled"; every other terminal error is
            // "failed", and the intent id is null when the exception carries no intent.
            TapOutcome(
                status = if (e.errorCode == TerminalErrorCode.CANCELED) "cancelled" else "failed",
                providerPaymentId = e.paymentIntent?.id,
                raw = JsonObject(
                    mapOf("terminal_error_code" to JsonPrimitive(e.errorCode.name))
                ),
            )
        }
    }

    override suspend fun prepare(payment: Payment, kioskApi: KioskApi) {
        val locationId = payment.tap?.locationId
            ?: error("no location")
        // Runs on the main dispatcher, and before Terminal.getInstance() is called below.
        withContext(Dispatchers.Main) {
            prepareTerminal(this@StripeTapAdapter)
        }
        val terminal = Terminal.getInstance()
        val reader = terminal.connectedReader
        // Already connected for this location — we're done.
        if (reader != null && preparedLocation == locationId) return
        // Stale connection (different location or unknown) — start fresh.
        if (reader != null) {
            suspendCancellableCoroutine<Unit> { cont ->
                terminal.disconnectReader(ResumeUnitCallback(this, cont))
            }
            // Cleared right after disconnecting so that a failed reconnect below never leaves a
            // location marked as prepared.
            preparedLocation = null
        }
        val config = ConnectionConfiguration.TapToPayConnectionConfiguration(
            TapUseCase.Pay(locationId),
            autoReconnectOnUnexpectedDisconnect = true,
            tapToPayReaderListener = connectionOptions,
        )
        val connectConfig = EasyConnectConfiguration.TapToPayEasyConnectConfiguration(
            discoveryConfiguration = DiscoveryConfiguration.TapToPayDiscoveryConfiguration(
                isSimulated = false,
            ),
            connectionConfiguration = config,
        )
        suspendCancellableCoroutine<Reader?> { cont ->
            val handle = terminal.easyConnect(
                connectConfig,
                ResumeReaderCallback(this, cont),
            )
            cont.invokeOnCancellation {
                cancelQuietly(handle)
            }
        }
        // Set only once easyConnect resumed with a reader; if it throws, this stays null and the
        // next prepare connects again.
        preparedLocation = locationId
    }

    /**
     * Cancels a pending SDK operation unless it already completed, swallowing
     * any failure — for cancellation paths where we don't care to wait.
     */
    fun cancelQuietly(cancelable: Cancelable) {
        // An operation that already finished is left alone, and the callback's outcome stands.
        if (cancelable.isCompleted) return
        // Any failure from cancel is swallowed, since callers are already on a cancellation path
        // and cannot act on it.
        runCatching { cancelable.cancel(NoOpCallback()) }
    }

    /** Resumes [cont] with [result] only while it is still waiting. */
    fun <T> resumeIfActive(cont: CancellableContinuation<T>, result: Result<T>) {
        // Resumes only while the continuation is still waiting, so a late SDK callback after
        // cancellation or a second callback never resumes it twice.
        if (cont.isActive) {
            cont.resumeWith(result)
        }
    }

    companion object {
        /** [manager]'s [resumeIfActive], for the SDK's connect operation that resumes the kiosk's easy connect. */
        fun <T> resumeIfActive(manager: StripeTapAdapter, cont: CancellableContinuation<T>, result: Result<T>) =
            manager.resumeIfActive(cont, result)
    }
}

/**
 * Starts the reader SDK once per process, or hands the one running [adapter]'s token provider and
 * listener, so the tokens come from the backend of the adapter that pays now.
 */
internal fun prepareTerminal(adapter: StripeTapAdapter) {
    Terminal.initTerminal(adapter.context, adapter.tokenFetcher, adapter.listener)
}
