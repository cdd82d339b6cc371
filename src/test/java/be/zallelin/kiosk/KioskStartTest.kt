package be.zallelin.kiosk

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.data.DeviceStatusReporter
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.data.UnpairedState
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.stub.KioskBackendStub
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The kiosk's start (KioskApp, AppContainer, its start coroutine): unpaired, then paired in demo mode or over HTTP. */
@RunWith(RobolectricTestRunner::class)
class KioskStartTest {

    private fun settle(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun start(): AppContainer {
        val container = (RuntimeEnvironment.getApplication() as KioskApp).container
        container.scope.launch { KioskStartup(container).invoke(this) }
        return container
    }

    @Test
    fun startsUnpairedAndDemoCodeOpensTheBookingFlow() {
        val container = start()
        settle(500)
        assertEquals(UnpairedState, container.sessionManager.sessionStateFlow.value)

        container.setup.pairWith("DEMO-DEMO", null)
        settle(3000)
        assertEquals(ActiveState(true), container.sessionManager.sessionStateFlow.value)
        // The welcome screen shows the paired kiosk's config, not the one from before pairing.
        assertEquals("Lobby Hotel Astoria", container.homeFlow.config.value.kiosk.name)
        assertEquals(Step.WELCOME, container.homeFlow.state.step)
    }

    @Test
    fun provisionedKioskPairsWithTheServerAndBeats() {
        val stub = KioskBackendStub().start()
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("kiosk_provisioning", Context.MODE_PRIVATE).edit()
                .putBoolean("present", true)
                .putString("pairing_code", stub.pairingCode)
                .putString("server_url", stub.url)
                .commit()
            val container = start()
            // Pairing, the config fetch and the first heartbeat go over HTTP; on a loaded machine they
            // can take longer than a fixed pause, so this waits (up to 20 s) for the ETag and the beat.
            var waited = 0
            while ((container.kioskSetup.state.value.configEtag == null || !container.sessionManager.onlineFlow.value) &&
                waited < 20_000
            ) {
                settle(500)
                waited += 500
            }
            settle(500)
            assertEquals(ActiveState(false), container.sessionManager.sessionStateFlow.value)
            assertEquals(stub.url, container.kioskSetup.state.value.serverUrl)
            // The config came with its ETag, and the first heartbeat reached the server.
            assertNotNull(container.kioskSetup.state.value.configEtag)
            assertTrue(container.sessionManager.onlineFlow.value)
        } finally {
            stub.stop()
        }
    }

    @Test
    fun crashIsRecordedRelaunchedWithBackoffAndReportedInTheHeartbeat() {
        val app = RuntimeEnvironment.getApplication() as KioskApp
        val crashes = app.getSharedPreferences("kiosk_crash", Context.MODE_PRIVATE)
        val before = System.currentTimeMillis()
        // Two crashes in the last minutes: the third relaunch waits 15 s.
        crashes.edit().putString("times", "${before - 60_000},${before - 30_000}").commit()

        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtMs - before in 15_000..16_000)
        assertTrue(alarm.operation!!.isActivity)
        val container = app.container
        val reporter = DeviceStatusReporter(app, DeviceProbe(app, 1), container.kioskController, KioskAction(container), KioskAction(container))
        val heartbeat = runBlocking { reporter.buildHeartbeatRequest(1, emptyList()) }
        // The crash signature (no message), as stored by the uncaught handler.
        assertTrue(heartbeat.lastError!!.startsWith("IllegalStateException at KioskStartTest.crashIsRecorded"))
    }
}
