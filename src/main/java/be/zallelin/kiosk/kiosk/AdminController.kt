package be.zallelin.kiosk.kiosk

import android.os.Build
import android.provider.Settings
import androidx.compose.ui.text.font.a_2
import be.zallelin.kiosk.KioskAction
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.data.KioskSession
import be.zallelin.kiosk.data.PrefsMapper
import be.zallelin.kiosk.data.PrefsRepository
import be.zallelin.kiosk.data.PrinterOverride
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
import app.lambda.ContainerCallback

/**
 * All of the admin panel's state and side effects: PIN entry with its brute-force lockout,
 * the two-step confirmations, diagnostics and the printer settings.
 */
class AdminController(
    private val scope: CoroutineScope,
    private val store: KioskSession,
    private val prefsStore: PrefsRepository,
    private val network: KioskPolicy,
    private val deviceInfo: a_2,
    private val printer: PrinterManager,
    private val payments: TapPaymentRouter,
    private val lockTimer: KioskController,
    private val navigation: FlowController,
    private val exitAction: () -> Unit,
    private val pinPolicy: KioskAction,
    private val adminPolicy: KioskAction,
    private val unlockAction: KioskAction,
    private val onNotify: ContainerCallback,
) {
    /**
     * The name of the printer found when the printer tab was last opened; reset() clears it.
     */
    private var lastPrinterDescription: String? = null
    /**
     * A plain flag that keeps refreshDiagnostics from starting a second collection while one is
     * running.
     */
    private var diagnosticsRunning = false

    /** Wall clock; drives the lockout countdown. */
    private val wallClockMs: () -> Long = { System.currentTimeMillis() }

    private val _state = MutableStateFlow(AdminState())
    val state: StateFlow<AdminState> = _state.asStateFlow()

    private val prefsMapper = PrefsMapper(2)

    init {
        scope.launch {
            // Every change to the stored prefs recomputes the countdown and attempts left;
            // tickCountdown reads the prefs itself, so the emitted value is ignored.
            prefsStore.state.collect { tickCountdown() }
        }
    }

    /** Runs [block] with a busy flag held so concurrent actions can't pile up. */
    fun runAction(block: suspend () -> Unit) {
        // While an action is running, further actions are dropped, not queued.
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, notice = null) }
        scope.launch {
            try {
                block()
            } finally {
                // Runs even when the block throws or is cancelled, so busy never stays stuck on.
                _state.update { it.copy(busy = false) }
            }
        }
    }

    fun setInput(value: String) {
        // Input is capped at 60 characters.
        _state.update { it.copy(input = value.take(60)) }
    }

    fun setConfirm(value: AdminConfirm?) {
        _state.update { it.copy(confirm = value) }
    }

    fun showMenu() {
        _state.update { it.copy(screen = AdminScreen.MENU, notice = null, editing = false) }
    }

    fun reset() {
        lastPrinterDescription = null
        // Replaces the whole state, so screen, confirm, pin and the rest go back to their
        // AdminState defaults.
        _state.value = AdminState()
    }

    /** Snapshots the device + kiosk state for the diagnostics screen. */
    suspend fun collectDiagnostics(): Diagnostics {
        val cfg = store.configFlow.value
        val prefs = prefsStore.state.value
        val (printerName, printerStatus) = printer.describeDevice()

        val (batteryPct) = deviceInfo.b()
        val ctx = deviceInfo.a

        val demo = (store.activeFlow.value as? ActiveState)?.demo == true

        // Minutes left of the current unlock, rounded up; null when not unlocked.
        val unlockedMinutesLeft = run {
            val ms = lockTimer.prefsRepository.state.value.unlockedUntil - lockTimer.clockMs()
            // Example: 61_000 ms left gives (61_000 + 59_999) / 60_000 = 2 minutes, and exactly
            // 60_000 gives 1. Zero or less gives null.
            if (ms > 0) ((ms + 59_999) / 60_000).toInt() else null
        }
        // Same 1..240 clamp as unlock(), so the screen shows the length an unlock really gets.
        val unlockMinutes = cfg.admin.unlockMinutes.coerceIn(1, 240)

        // Default 0 means a missing setting counts as off.
        val devOpts = Settings.Global.getInt(ctx.contentResolver, "development_settings_enabled", 0) != 0
        val adbOn = Settings.Global.getInt(ctx.contentResolver, "adb_enabled", 0) != 0

        val tapProvider = cfg.payment.provider
        val supportedMethods = when {
            tapProvider == null -> emptyList()
            // For "revolut" no adapter is consulted and a fixed QR-only requirement is used.
            tapProvider == "revolut" -> listOf(TapRequirement(TapCheck.QR_ONLY, false))
            else -> payments.findAdapter(tapProvider)?.requirements() ?: emptyList()
        }

        // A stored override label wins over the config label, and printerFromConfig is true only
        // when there is no override.
        val printerOverrideLabel = prefs.printer.label
        return Diagnostics(
            kioskName = cfg.kiosk.backendType,
            serverUrl = prefs.baseUrl,
            demo = demo,
            online = store.onlineFlow.value,
            disabled = store.busyFlow.value,
            configVersion = cfg.version,
            deviceOwner = network.isDeviceOwner(),
            locked = network.isLocked(),
            unlockedMinutesLeft = unlockedMinutesLeft,
            unlockMinutes = unlockMinutes,
            productionMode = prefs.productionMode,
            network = deviceInfo.f(),
            batteryPct = batteryPct,
            nfcPresent = deviceInfo.h(),
            nfcEnabled = deviceInfo.g(),
            gms = deviceInfo.c(),
            developerOptions = devOpts,
            adb = adbOn,
            tapProvider = tapProvider,
            tapReady = payments.isSupported(tapProvider),
            supportedMethods = supportedMethods,
            printerName = printerName,
            printerStatus = printerStatus,
            printerLabel = printerOverrideLabel ?: cfg.printer.label,
            printerFromConfig = printerOverrideLabel == null,
            appVersion = "1.1.3 (5)",
            deviceModel = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}, Android ${android.os.Build.VERSION.RELEASE}",
            configPending = cfg.sync.state == "pending",
        )
    }

    /** Confirm step one → step two; the second press performs the release / wipe. */
    fun onConfirmed() {
        // With no confirmation pending, nothing happens.
        when (_state.value.confirm ?: return) {
            AdminConfirm.EXIT -> {
                reset()
                scope.launch { exitAction() }
            }
            // RELEASE and WIPE only move to their final stage; the action itself needs a second
            // confirmation.
            AdminConfirm.RELEASE -> _state.update { it.copy(confirm = AdminConfirm.RELEASE_FINAL) }
            AdminConfirm.WIPE -> _state.update { it.copy(confirm = AdminConfirm.WIPE_FINAL) }
            AdminConfirm.WIPE_FINAL -> {
                // Confirm is cleared first so the dialog closes on either path.
                _state.update { it.copy(confirm = null) }
                if (network.isDeviceOwner()) {
                    runAction { network.wipeDevice() }
                    return
                }
                // Without device owner rights the wipe has to be done from the system settings.
                scope.launch { network.openResetSettings() }
                _state.update { it.copy(notice = AdminNotice.WIPE_USE_SETTINGS) }
            }
            AdminConfirm.RELEASE_FINAL -> {
                _state.update { it.copy(confirm = null) }
                runAction { network.release() }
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
        _state.update { it.copy(screen = AdminScreen.PRINTER, notice = null, printerDraft = prefsStore.state.value.printer) }
        scope.launch {
            val (name, _) = printer.describeDevice()
            lastPrinterDescription = name
        }
    }

    // -----------------------------------------------------------------------
    // Diagnostics tab.

    fun refreshDiagnostics() {
        if (diagnosticsRunning) return
        diagnosticsRunning = true
        scope.launch {
            try {
                val diagnostics = collectDiagnostics()
                _state.update { it.copy(diagnostics = diagnostics) }
            } finally {
                // In finally, so a failed collection doesn't block later refreshes.
                diagnosticsRunning = false
            }
        }
    }

    /** Updates the lockout countdown and the attempts left. */
    fun tickCountdown() {
        val lockoutState = lockoutState()
        _state.update {
            val clock = wallClockMs()
            it.copy(
                lockoutSeconds = if (clock < lockoutState.lockedUntilMs)
                    ((lockoutState.lockedUntilMs - clock + 999) / 1000).toInt() else 0,
                attemptsLeft = (5 - lockoutState.failures).coerceAtLeast(0),
            )
        }
    }

    fun reloadConfig() {
        runAction { store.reloadConfig() }
    }

    fun relock() {
        runAction { lockTimer.relock() }
    }

    fun savePrinter(transform: (PrinterOverride) -> PrinterOverride) {
        scope.launch {
            // The transform is applied to the stored value inside update, then the draft is read
            // back from the store.
            prefsStore.update { it.copy(printer = transform(it.printer)) }
            _state.update { it.copy(printerDraft = prefsStore.state.value.printer) }
        }
    }

    fun setLanguage(language: String) {
        scope.launch {
            onNotify(language)
        }
    }

    fun submitPin() {
        val current = _state.value
        val pin = current.pin
        // Ignored while a check is running or when the PIN has fewer than 4 characters.
        if (current.pinVerify || pin.length < 4) return
        val lockoutState = lockoutState()
        // During a lockout even the correct PIN is not checked.
        if (wallClockMs() < lockoutState.lockedUntilMs) return

        val adminPin = store.configFlow.value.admin.pin
        _state.update { it.copy(pinVerify = true) }
        scope.launch {
            // With no admin PIN configured, every attempt fails and counts as a failure.
            val ok = adminPin != null && PinGate.verify(pin, adminPin)
            if (ok) {
                // Success clears both the failure count and the lock time.
                prefsStore.update { it.copy(pinFailures = 0, pinLockedUntil = 0L) }
                _state.update { it.copy(pinVerify = false, pin = "") }
                showMenu()
            } else {
                // The count is read again from the stored prefs when the check finishes, not from
                // the snapshot taken before it.
                val failures = lockoutState().failures + 1
                prefsStore.update { it.copy(pinFailures = failures) }
                _state.update { it.copy(pinVerify = false, pin = "") }
                tickCountdown()
            }
        }
    }

    fun testPrint() {
        runAction { printer.printTest() }
    }

    fun toggleProductionMode() {
        runAction { prefsStore.update { it.copy(productionMode = !it.productionMode) } }
    }

    fun unlock() {
        runAction {
            val minutes = store.configFlow.value.admin.unlockMinutes.coerceIn(1, 240)
            // Example: 30 minutes sets unlockedUntil to now + 1_800_000 ms, computed in Long.
            prefsStore.update { it.copy(unlockedUntil = wallClockMs() + minutes * 60_000L) }
            unlockAction()
        }
    }
}
