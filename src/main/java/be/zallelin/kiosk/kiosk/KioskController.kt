package be.zallelin.kiosk.kiosk

import android.app.Activity
import be.zallelin.kiosk.KioskAction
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
    private val scope: CoroutineScope,
    private val kioskRepository: KioskSession,
    private val prefsRepository: PrefsRepository,
    private val deviceLock: KioskPolicy,
    private val printerWatcher: PrinterManager,
    private val kioskFlow: FlowController,
    private val selfUpdater: ApkUpdater,
    private val kioskHost: KioskAction,
    private val wallClockMs: () -> Long = { System.currentTimeMillis() },
) {
    // Limits startKioskActivity to one call without device owner; only relock clears it.
    private var lockRequested = false
    // 0 means not idle on welcome; set on the first idle tick.
    private var welcomeStartMs = 0L
    // Null until the first applyLock, so the first call acts in either branch.
    private var lastLockApplied: Boolean? = null
    var activityRef = WeakReference<Activity?>(null)
    // Code and time of the last install attempt; 0 to 0L means none yet.
    private var lastSelfUpdate: Pair<Int, Long> = 0 to 0L

    private suspend fun tick() {
        val until = prefsRepository.state.value.unlockedUntil
        // An until of 0 means no temporary unlock; reaching until triggers relock.
        if (until != 0L && wallClockMs() >= until) relock() else applyLock(force = false)

        val flow = kioskFlow.state.value
        val idle = flow.step == Step.WELCOME && kioskRepository.sessionFlow.value is ActiveState
        if (idle) {
            if (welcomeStartMs == 0L) welcomeStartMs = wallClockMs()
        } else {
            welcomeStartMs = 0L
        }

        // A null value means nothing to install this tick.
        val update = kioskRepository.errorFlow.value ?: return
        val code = update.versionCode
        if (!idle || !deviceLock.isDeviceOwner() || isUnlocked()) return
        // Pas installeren na een rustperiode op het welkomstscherm.
        val required = if (update.mandatory) 10_000L else 45_000L
        // With welcomeStartMs 1,000, a mandatory update installs from 11,000 ms, an optional one
        // from 46,000 ms.
        if (wallClockMs() - welcomeStartMs < required) return
        val (lastCode, lastAt) = lastSelfUpdate
        // Dezelfde versie hoogstens eens per 30 minuten proberen.
        if (lastCode == code && wallClockMs() - lastAt < 1_800_000L) return
        // Stored before install, so the 30-minute window starts at the attempt.
        lastSelfUpdate = code to wallClockMs()
        selfUpdater.install(update)
    }

    fun allowlistAndLock() {
        // Only the mollie provider adds a package to the allowlist.
        val packages = if (kioskRepository.configFlow.value.payment.provider == "mollie") {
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
        val lock = kioskRepository.sessionFlow.value is ActiveState && !isUnlocked()
        if (lock) {
            if (deviceLock.isDeviceOwner()) {
                // Re-enters when forced, when not locked last time, or when lock task was lost.
                if (force || lastLockApplied != true || !deviceLock.isLockTaskActive()) {
                    deviceLock.startKioskActivity(activity)
                }
            } else if (!lockRequested && !deviceLock.isLockTaskActive()) {
                lockRequested = true
                deviceLock.startKioskActivity(activity)
            }
        } else if (force || lastLockApplied != false || deviceLock.isLockTaskActive()) {
            // Each failure is ignored so the following teardown steps still run.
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

    // Strictly greater, so at until itself the kiosk counts as locked, matching tick's >= check.
    fun isUnlocked(): Boolean = prefsRepository.state.value.unlockedUntil > wallClockMs()

    private suspend fun relock() {
        prefsRepository.updatePrefs { it.copy(unlockedUntil = 0L) }
        lockRequested = false
        applyLock(force = true)
    }

    fun start() {
        // Commands from the session force a full reapply of the lock state.
        kioskRepository.commandHandler = { applyLock(force = true) }
        // Unlock expiry and idle timing are only checked once per second.
        scope.launch {
            while (true) {
                tick()
                delay(1_000L)
            }
        }
        // Allowlist en lock opnieuw toepassen wanneer de betaalprovider of de productiemodus wijzigt.
        scope.launch {
            // combine emits after both flows give a value, so the first pair also applies.
            combine(
                kioskRepository.configFlow.map { it.payment.provider },
                prefsRepository.state.map { it.productionMode },
            ) { provider, production -> provider to production }
                .distinctUntilChanged()
                .collect { allowlistAndLock() }
        }
    }

    suspend fun unlockFor(minutes: Int) {
        // Clamped to 1..240 minutes: 0 gives 60,000 ms, 500 gives 14,400,000 ms.
        val until = wallClockMs() + minutes.coerceIn(1, 240) * 60_000L
        prefsRepository.updatePrefs { it.copy(unlockedUntil = until) }
        applyLock(force = true)
    }
}
