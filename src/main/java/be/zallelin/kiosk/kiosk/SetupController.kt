/*
 * Runs the kiosk's pairing setup screen, keeping one SetupState flow that the UI reads through
 * stateFlow and changes through the public methods. start must run first: it loads the saved
 * server URL, refreshes device and printer checks every five seconds, copies the claim checker's
 * state into SetupState, and starts or stops that checker as conditions change. pairWith saves the
 * URL and pairs through the session.
 */
package be.zallelin.kiosk.kiosk

import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskSession
import be.zallelin.kiosk.data.PrefsRepository
import be.zallelin.kiosk.data.UnpairedState
import be.zallelin.kiosk.print.PrinterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import be.zallelin.kiosk.print.describe

class SetupController(
    private val scope: CoroutineScope,
    private val repository: KioskSession,
    private val settings: PrefsRepository,
    private val config: KioskPolicy,
    private val info: DeviceProbe,
    private val printer: PrinterManager,
) {
    val state = MutableStateFlow(SetupState())
    val stateFlow = state.asStateFlow()

    /**
     * The lambda reads the URL on each call, so the checker sees the field's current text, not the
     * text at construction.
     */
    internal val checker = ClaimPairing(scope, repository) { state.value.serverUrl }

    /**
     * URL the checker last worked with; setBusy compares against it so the checker resets only
     * when an edit really changed the URL.
     */
    private var lastUrl: String? = null

    private suspend fun refreshChecks() {
        val (printerName, printerStatus) = printer.describe()
        state.update {
            it.copy(
                checks = SetupChecks(
                    info.network(),
                    info.hasNfc(),
                    info.nfcEnabled(),
                    printerName,
                    printerStatus,
                    config.isDeviceOwner(),
                ),
            )
        }
    }

    fun setBusy(editing: Boolean) {
        val cleanUrl = state.value
        // Acts only when editing ends with a changed URL; supported is read before reset, so a URL
        // without claim support moves the user to the QR tab.
        if (!editing && cleanUrl.editingUrl && cleanUrl.serverUrl != lastUrl) {
            lastUrl = cleanUrl.serverUrl
            val supported: Boolean = cleanUrl.claim.supported
            checker.reset()
            if (!supported) {
                state.update { it.copy(tab = PairTab.QR) }
            }
        }
        state.update { it.copy(editingUrl = editing) }
    }

    fun pairWith(code: String, url: String?) {
        // Ignores taps while a pairing call is still running.
        if (state.value.busy) return
        // Use the given URL, else the one currently in the field.
        val baseUrl = url ?: state.value.serverUrl
        state.update { it.copy(busy = true, error = null, serverUrl = baseUrl) }
        scope.launch {
            try {
                // Stores the URL before pairing.
                settings.update { it.copy(serverUrl = baseUrl) }
                repository.pair(code, baseUrl)
                // Builds a fresh SetupState that keeps only the URL, claim support and checks, so
                // busy, error and the rest return to their defaults.
                state.update {
                    SetupState(
                        serverUrl = baseUrl,
                        claim = ClaimUi(supported = it.claim.supported),
                        checks = it.checks,
                    )
                }
            } catch (e: ApiException) {
                state.update { it.copy(busy = false, error = e.code) }
            }
        }
    }

    fun setMessage(text: String) {
        // Truncates before filtering, so a 250-character paste keeps its first 200 characters and
        // then loses any control characters such as newlines.
        val t = text.take(200).filter { !it.isISOControl() }
        state.update { it.copy(serverUrl = t, error = null) }
    }

    fun start() {
        val saved = settings.state.value.serverUrl
        state.update { it.copy(serverUrl = saved) }
        // Seeds lastUrl so that ending an edit without changes does not reset the checker.
        lastUrl = state.value.serverUrl
        scope.launch {
            refreshChecks()
            while (true) {
                delay(5000)
                refreshChecks()
            }
        }
        scope.launch { checker.state.collect { claim -> state.update { it.copy(claim = claim) } } }
        scope.launch {
            // True while unpaired on the QR tab and neither pairing nor editing the URL.
            combine(repository.sessionStateFlow, state) { pairing, s ->
                pairing == UnpairedState && s.tab == PairTab.QR && !s.busy && !s.editingUrl
            }.distinctUntilChanged().collect { active ->
                if (active) checker.start() else checker.stop()
            }
        }
    }
}
