/*
 * Keeps the kiosk in or out of lock task mode and installs self-updates while the tablet sits idle
 * on the welcome screen. start() routes session commands through KioskCommandHandler and launches
 * a one-second tick loop. It also reapplies the allowlist whenever the tap provider or production
 * mode changes. Each tick ends a lapsed unlock, tracks how long the welcome screen has been idle
 * and may install a pending update. The unlocked-until time in prefs is shared between tick,
 * unlockFor and relock, and no lock change happens until activityRef holds an activity.
 */
package be.zallelin.kiosk.kiosk

import android.app.Activity
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.data.KioskSession
import be.zallelin.kiosk.data.PrefsRepository
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.print.PrinterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Stuurt de lock-task-status van de kiosk en start een zelf-update wanneer de tablet
 * ongebruikt op het welkomstscherm staat.
 */
class KioskController(
    internal val scope: CoroutineScope,
    internal val kioskRepository: KioskSession,
    internal val prefsRepository: PrefsRepository,
    internal val deviceLock: KioskPolicy,
    internal val printerWatcher: PrinterManager,
    internal val kioskFlow: FlowController,
    private val selfUpdater: SelfUpdater,
    /** Restarts the app. */
    internal val kioskHost: () -> Unit,
    private val wallClockMs: () -> Long = ClockMillis,
) {
    /**
     * Applies only to a non-device-owner, so it starts the kiosk activity once until relock resets
     * this flag.
     */
    private var lockRequested = false
    /**
     * Zero means the kiosk is not idle; otherwise it holds the time of the first idle tick.
     */
    private var welcomeStartMs = 0L
    /**
     * Starts as null, so the first unforced applyLock acts whether it locks or unlocks.
     */
    private var lastLockApplied: Boolean? = null
    var activityRef = WeakReference<Activity?>(null)
    /**
     * Holds the version code and time of the last install attempt, used to throttle retries.
     */
    private var lastSelfUpdate: Pair<Int, Long> = 0 to 0L

    internal suspend fun tick() {
        val until = prefsRepository.state.value.unlockedUntil
        // Zero means no unlock is active; once the deadline passes, relock clears it and forces
        // the lock back on.
        if (until != 0L && wallClockMs() >= until) relock() else applyLock(force = false)

        val flow = kioskFlow.state
        // The kiosk counts as idle only on the welcome step with an active session.
        val idle = flow.step == Step.WELCOME && kioskRepository.sessionStateFlow.value is ActiveState
        if (idle) {
            if (welcomeStartMs == 0L) welcomeStartMs = wallClockMs()
        } else {
            welcomeStartMs = 0L
        }

        // A null value means no pending update, so the tick stops here after the idle timing is
        // updated.
        val update = kioskRepository.errorFlow.value ?: return
        val code = update.versionCode
        if (!idle || !deviceLock.isDeviceOwner() || isUnlocked()) return
        // Pas installeren na een rustperiode op het welkomstscherm.
        val required = if (update.mandatory) 10_000L else 45_000L
        // For a mandatory update with idle starting at 100,000 ms, a tick at 108,000 ms sees 8,000
        // < 10,000 and waits.
        if (wallClockMs() - welcomeStartMs < required) return
        val (lastCode, lastAt) = lastSelfUpdate
        // Dezelfde versie hoogstens eens per 30 minuten proberen.
        if (lastCode == code && wallClockMs() - lastAt < 1_800_000L) return
        // This is recorded before the install, so an attempt that throws still counts toward the
        // 30-minute wait.
        lastSelfUpdate = code to wallClockMs()
        selfUpdater.install(update)
    }

    fun allowlistAndLock() {
        // Only the mollie provider adds its package to the lock-task allowlist.
        val packages = if (kioskRepository.configFlow.value.payment.tapProvider == "mollie") {
            listOf("com.mollie.pos")
        } else {
            emptyList()
        }
        deviceLock.enableKioskMode(packages, prefsRepository.state.value.productionMode)
        applyLock(force = true)
    }

    // Vergrendelt bij een actieve sessie zonder tijdelijke ontgrendeling, anders wordt de lock-task verlaten.
    private fun applyLock(force: Boolean) {
        val activity = activityRef.get() ?: return
        val lock = kioskRepository.sessionStateFlow.value is ActiveState && !isUnlocked()
        if (lock) {
            if (deviceLock.isDeviceOwner()) {
                // This avoids restarting the activity every tick and acts only when forced, after
                // an unlock, or when lock task has been lost.
                if (force || lastLockApplied != true || !deviceLock.isLockTaskActive()) {
                    deviceLock.startKioskActivity(activity)
                }
            } else if (!lockRequested && !deviceLock.isLockTaskActive()) {
                lockRequested = true
                deviceLock.startKioskActivity(activity)
            }
        } else if (force || lastLockApplied != false || deviceLock.isLockTaskActive()) {
            // Failures are ignored, so the status bar and home activity are still restored.
            try {
                activity.stopLockTask()
            } catch (e: SecurityException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            } catch (e: UnsupportedOperationException) {
            }
            if (deviceLock.isDeviceOwner()) {
                try {
                    deviceLock.devicePolicyManager.setStatusBarDisabled(deviceLock.adminComponent, false)
                } catch (e: SecurityException) {
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalStateException) {
                } catch (e: UnsupportedOperationException) {
                }
                deviceLock.setHomeActivity(false)
            }
        }
        lastLockApplied = lock
    }

    /**
     * This is false when unlockedUntil is 0 or already in the past.
     */
    fun isUnlocked(): Boolean = prefsRepository.state.value.unlockedUntil > wallClockMs()

    internal suspend fun relock() {
        prefsRepository.update { it.copy(unlockedUntil = 0L) }
        lockRequested = false
        applyLock(force = true)
    }

    fun start() {
        // Commands from the session run here, then force a full reapply of the lock state.
        val commands = KioskCommandHandler(this)
        // A forced reapply makes any change to the unlock state take effect at once.
        kioskRepository.commandHandler = { command ->
            commands.handleCommand(command)
            applyLock(force = true)
        }
        scope.launch {
            // The loop runs until the scope is cancelled.
            while (true) {
                tick()
                delay(1_000L)
            }
        }
        // Allowlist en lock opnieuw toepassen wanneer de betaalprovider of de productiemodus wijzigt.
        scope.launch {
            combine(
                kioskRepository.configFlow.map { it.payment.tapProvider },
                prefsRepository.state.map { it.productionMode },
            ) { provider, production -> provider to production }
                .distinctUntilChanged()
                .collect { allowlistAndLock() }
        }
    }

    suspend fun unlockFor(minutes: Int) {
        // The minutes are clamped, so 0 gives 60,000 ms and 500 gives 240 × 60,000 = 14,400,000
        // ms.
        val until = wallClockMs() + minutes.coerceIn(1, 240) * 60_000L
        prefsRepository.update { it.copy(unlockedUntil = until) }
        applyLock(force = true)
    }
}
