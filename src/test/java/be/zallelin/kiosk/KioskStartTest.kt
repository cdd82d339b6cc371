package be.zallelin.kiosk

import android.content.Context
import android.os.Looper
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.data.UnpairedState
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.stub.KioskBackendStub
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The kiosk's start: unpaired at first, then paired in demo mode or with a server over HTTP. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class KioskStartTest {

    private fun settle(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun startsUnpairedAndDemoCodeOpensTheBookingFlow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val container = activity.container
        settle(500)
        assertEquals(UnpairedState, container.sessionManager.sessionStateFlow.value)

        container.setup.pairWith("DEMO-DEMO", null)
        settle(3000)
        assertEquals(ActiveState(true), container.sessionManager.sessionStateFlow.value)
        assertEquals("Lobby Hotel Astoria", container.sessionManager.configFlow.value.kiosk.name)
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
            val container = Robolectric.buildActivity(MainActivity::class.java).setup().get().container
            settle(4000)
            assertEquals(ActiveState(false), container.sessionManager.sessionStateFlow.value)
            assertEquals(stub.url, container.kioskSetup.state.value.serverUrl)
            // The first heartbeat and config fetch reached the server.
            assertTrue(container.sessionManager.onlineFlow.value)
            assertTrue(container.kioskSetup.state.value.configEtag != null)
        } finally {
            stub.stop()
        }
    }
}
