package be.zallelin.kiosk.kiosk

import android.os.Build
import android.provider.Settings
import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.data.KioskSession
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.data.PrefsRepository
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.pay.TapCheck
import be.zallelin.kiosk.pay.TapPaymentRouter
import be.zallelin.kiosk.pay.TapRequirement
import be.zallelin.kiosk.print.PrinterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import be.zallelin.kiosk.print.describe

/**
 * All of the admin panel's state and side effects: PIN entry with its brute-force lockout,
 * the two-step confirmations, diagnostics and the printer settings.
 */
class AdminController(
    private val scope: CoroutineScope,
    internal val store: KioskSession,
    internal val prefsStore: PrefsRepository,
    internal val network: KioskPolicy,
    private val deviceInfo: DeviceProbe,
    internal val printer: PrinterManager,
    private val payments: TapPaymentRouter,
    internal val lockTimer: KioskController,
    internal val navigation: FlowController,
    /** Wall clock in milliseconds; drives the lockout countdown and the unlock time. */
    internal val clockMs: () -> Long = ClockSource,
    /** Opens the setup wizard with the verified admin PIN. */
    val onNotify: (String?) -> Unit,
) {
    /**
     * The name of the printer found when the printer tab was last opened; reset() clears it.
     */
    private var lastPrinterDescription: String? = null
    /**
     * A plain flag that keeps refreshDiagnostics from starting a second collection while one is
     * running.
     */
    internal var diagnosticsRunning = false

    /** The admin PIN last verified, handed to the setup wizard. */
    var pendingAction: String? = null

    /** Times of the recent taps of the five-tap gesture (LockoutWatcher), kept across recompositions. */
    class TapCounter {
        val taps = ArrayDeque<Long>()
    }

    val retryCounter = TapCounter()

    val stateFlow = MutableStateFlow(AdminState())
    val state: StateFlow<AdminState> = stateFlow.asStateFlow()

    init {
        scope.launch {
            // Every change to the stored prefs recomputes the countdown and attempts left;
            // tickCountdown reads the prefs itself, so the emitted value is ignored.
            prefsStore.state.collect { tickCountdown() }
        }
        scope.launch { watchScreens() }
    }

    /** Runs [block] with a busy flag held so concurrent actions can't pile up. */
    fun runAction(block: suspend () -> Unit) {
        // While an action is running, further actions are dropped, not queued.
        if (stateFlow.value.busy) return
        stateFlow.update { it.copy(busy = true, notice = null) }
        scope.launch {
            try {
                block()
            } finally {
                // Runs even when the block throws or is cancelled, so busy never stays stuck on.
                stateFlow.update { it.copy(busy = false) }
            }
        }
    }

    fun setInput(value: String) {
        // Input is capped at 60 characters.
        stateFlow.update { it.copy(addressDraft = value.take(60)) }
    }

    fun setConfirm(value: AdminConfirm?) {
        stateFlow.update { it.copy(confirm = value) }
    }

    fun showMenu() {
        stateFlow.update { it.copy(screen = AdminScreen.MENU, notice = null, editingAddress = false) }
    }

    fun reset() {
        lastPrinterDescription = null
        // Replaces the whole state, so screen, confirm, pin and the rest go back to their
        // AdminState defaults.
        stateFlow.value = AdminState()
    }

    /** Opens the panel at the PIN screen, or at NO_PIN when the config holds no PIN hash. */
    fun open() {
        if (stateFlow.value.screen != AdminScreen.CLOSED) return
        val hasPin = parsePbkdf2Hash(store.configFlow.value.admin.pinHash) != null
        stateFlow.value = AdminState(screen = if (hasPin) AdminScreen.PIN else AdminScreen.NO_PIN)
        tickCountdown()
    }

    /** The pairing screen's staff gesture opens the panel. */
    fun handlePairing() = open()

    /** The setup console's staff gesture opens the panel. */
    fun handleSetup() = open()

    fun close() = reset()

    fun onCloseAdminTap() = close()

    fun backToMenu() = showMenu()

    fun choosePrinter() = openPrinter()

    fun printTestReceipt() = testPrint()

    fun unpair() = setConfirm(AdminConfirm.UNPAIR)

    fun releaseDevice() = setConfirm(AdminConfirm.RELEASE)

    fun factoryReset() = setConfirm(AdminConfirm.WIPE)

    /** Opens the setup wizard with the verified PIN and closes the panel. */
    fun startTerminalSetup() {
        onNotify(pendingAction)
        reset()
    }

    fun relockAndGoHome() {
        relock()
        reset()
    }

    fun unlockBetaAndGoHome() {
        unlock()
        reset()
    }

    /** Snapshots the device + kiosk state for the diagnostics screen. */
    suspend fun collectDiagnostics(): Diagnostics {
        val cfg = store.configFlow.value
        val prefs = prefsStore.state.value
        val (printerName, printerStatus) = printer.describe()

        val (batteryPct) = deviceInfo.battery()
        val ctx = deviceInfo.context

        val demo = (store.sessionStateFlow.value as? ActiveState)?.demo == true

        // Minutes left of the current unlock, rounded up; null when not unlocked.
        val unlockedMinutesLeft = run {
            val ms = prefs.unlockedUntil - clockMs()
            // Example: 61_000 ms left gives (61_000 + 59_999) / 60_000 = 2 minutes, and exactly
            // 60_000 gives 1. Zero or less gives null.
            if (ms > 0) ((ms + 59_999) / 60_000).toInt() else null
        }
        // Same 1..240 clamp as unlock(), so the screen shows the length an unlock really gets.
        val unlockMinutes = cfg.admin.unlockMinutes.coerceIn(1, 240)

        // Default 0 means a missing setting counts as off.
        val devOpts = Settings.Global.getInt(ctx.contentResolver, "development_settings_enabled", 0) != 0
        val adbOn = Settings.Global.getInt(ctx.contentResolver, "adb_enabled", 0) != 0

        val tapProvider = cfg.payment.tapProvider
        val supportedMethods = when {
            tapProvider == null -> emptyList()
            // For "revolut" no adapter is consulted and a fixed QR-only requirement is used.
            tapProvider == "revolut" -> listOf(TapRequirement(TapCheck.QR_ONLY, false))
            else -> payments.findAdapter(tapProvider)?.requiredPermissions() ?: emptyList()
        }

        // A stored override driver wins over the config driver, and printerFromConfig is true only
        // when there is no override.
        val printerOverrideDriver = prefs.printer.driver
        return Diagnostics(
            kioskName = cfg.kiosk.name,
            serverUrl = prefs.serverUrl,
            demo = demo,
            online = store.onlineFlow.value,
            disabled = store.busyFlow.value,
            configVersion = cfg.version,
            deviceOwner = network.isDeviceOwner(),
            locked = network.isLockTaskActive(),
            unlockedMinutesLeft = unlockedMinutesLeft,
            unlockMinutes = unlockMinutes,
            productionMode = prefs.productionMode,
            network = deviceInfo.network(),
            batteryPct = batteryPct,
            nfcPresent = deviceInfo.hasNfc(),
            nfcEnabled = deviceInfo.nfcEnabled(),
            gms = deviceInfo.hasPlayServices(),
            developerOptions = devOpts,
            adb = adbOn,
            tapProvider = tapProvider,
            tapReady = payments.isSupported(tapProvider),
            tapRequirements = supportedMethods,
            printerLabel = printerName,
            printerStatus = printerStatus,
            printerSetting = printerOverrideDriver ?: cfg.printer.driver,
            printerFromConfig = printerOverrideDriver == null,
            appVersion = "1.1.3 (5)",
            device = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}, Android ${android.os.Build.VERSION.RELEASE}",
            setupPending = cfg.setup.state == "pending",
            configLocked = store.sessionStateFlow.value !is ActiveState,
        )
    }

    /** Confirm step one → step two; the second press performs the release / wipe. */
    fun confirmed() {
        // With no confirmation pending, nothing happens.
        when (stateFlow.value.confirm ?: return) {
            AdminConfirm.UNPAIR -> {
                reset()
                scope.launch { confirmSequence() }
            }
            // RELEASE and WIPE only move to their final stage; the action itself needs a second
            // confirmation.
            AdminConfirm.RELEASE -> stateFlow.update { it.copy(confirm = AdminConfirm.RELEASE_FINAL) }
            AdminConfirm.WIPE -> stateFlow.update { it.copy(confirm = AdminConfirm.WIPE_FINAL) }
            AdminConfirm.WIPE_FINAL -> {
                // Confirm is cleared first so the dialog closes on either path.
                stateFlow.update { it.copy(confirm = null) }
                if (network.isDeviceOwner()) {
                    runAction { runAdminAction { wipeStep() } }
                    return
                }
                // Without device owner rights the wipe has to be done from the system settings.
                scope.launch { relockAndCleanup() }
                stateFlow.update { it.copy(notice = AdminNotice.WIPE_USE_SETTINGS) }
            }
            AdminConfirm.RELEASE_FINAL -> {
                stateFlow.update { it.copy(confirm = null) }
                runAction { runAdminAction { releaseStep() } }
            }
        }
    }

    // -----------------------------------------------------------------------
    // PIN entry + the brute-force lockout.

    /** Current persisted lockout, safe to call from composition. */
    fun lockoutState(): PinLockoutState {
        val p = prefsStore.state.value
        return PinLockoutState(p.pinFailures, p.pinLockedUntil)
    }

    // -----------------------------------------------------------------------
    // Printer tab.

    fun openPrinter() {
        // The draft starts from the saved printer override.
        stateFlow.update { it.copy(screen = AdminScreen.PRINTER, notice = null, printer = prefsStore.state.value.printer) }
        scope.launch {
            val (name, _) = printer.describe()
            lastPrinterDescription = name
            openPrinterLoad()
        }
    }

    // -----------------------------------------------------------------------
    // Diagnostics tab.

    fun refreshDiagnostics() {
        if (diagnosticsRunning) return
        diagnosticsRunning = true
        // refreshDiagnosticsLoad clears the flag in finally, so a failed collection doesn't block
        // later refreshes.
        scope.launch { refreshDiagnosticsLoad() }
    }

    /** Updates the lockout countdown and the attempts left. */
    fun tickCountdown() {
        val lockoutState = lockoutState()
        stateFlow.update {
            val clock = clockMs()
            it.copy(
                lockoutSeconds = if (clock < lockoutState.lockedUntilMs)
                    ((lockoutState.lockedUntilMs - clock + 999) / 1000).toInt() else 0,
                attemptsLeft = (5 - lockoutState.failures).coerceAtLeast(0),
            )
        }
    }

    fun reloadConfig() {
        runAction { runAdminAction { reloadConfigStep() } }
    }

    fun relock() {
        runAction { runAdminAction { relockStep() } }
    }

    /** Applies [transform] (a PrinterOverride to PrinterOverride function) to the stored printer override. */
    fun savePrinter(transform: (Any?) -> Any?) {
        scope.launch { savePrinterStep { transform(this) as PrinterOverride } }
    }

    fun setLanguage(language: String) {
        scope.launch { setLanguageStep(language) }
    }

    fun submitPin() {
        val current = stateFlow.value
        val pin = current.pinEntry
        // Ignored while a check is running or when the PIN has fewer than 4 characters.
        if (current.verifying || pin.length < 4) return
        val lockoutState = lockoutState()
        // During a lockout even the correct PIN is not checked.
        if (clockMs() < lockoutState.lockedUntilMs) return

        // With no admin PIN configured, every attempt fails and counts as a failure.
        val adminPin = store.configFlow.value.admin.pinHash.orEmpty()
        stateFlow.update { it.copy(verifying = true) }
        scope.launch { submitPinStep(pin, adminPin) }
    }

    fun testPrint() {
        runAction { runAdminAction { testPrintStep() } }
    }

    fun toggleProductionMode() {
        runAction { runAdminAction { toggleProductionStep() } }
    }

    fun unlock() {
        runAction { runAdminAction { unlockStep() } }
    }
}
