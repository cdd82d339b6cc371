package be.zallelin.kiosk.kiosk

import android.content.pm.PackageManager
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.stub.KioskBackendStub
import be.zallelin.kiosk.ui.screens.ClickHandler
import be.zallelin.kiosk.ui.screens.PairAction
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupControllerTest {
    private val stub = KioskBackendStub().start()
    private val container = startedContainer()
    private val setup = container.setup
    private val session = container.sessionManager

    @After
    fun stopStub() {
        settle()
        stub.stop()
    }

    @Test
    fun pairsWithTheCodeTheServerIssued() {
        setup.start()
        setup.setMessage(stub.url)
        // The code as the keypad lets it be typed, then the pair button.
        stub.pairingCode.forEach { ClickHandler(4, setup, it)() }
        PairAction(setup)()
        waitFor("pairing") { session.sessionStateFlow.value == ActiveState(false) }
        assertEquals(stub.url, container.kioskSetup.state.value.serverUrl)
        assertTrue(session.configFlow.value.kiosk.name.isNotEmpty())
    }

    @Test
    fun pairsWhenTheQrClaimIsOpened() {
        container.runOnScope("server URL") { container.kioskSetup.update { it.copy(serverUrl = stub.url) } }
        setup.start()
        waitFor("claim code") { setup.stateFlow.value.claim.url.isNotEmpty() }
        // Opening the QR code's page claims the kiosk; the next poll pairs it.
        URL(setup.stateFlow.value.claim.url).readText()
        waitFor("claimed") { session.sessionStateFlow.value == ActiveState(false) }
        // The claim's config is loaded, as when paired by code.
        waitFor("claimed config") { session.configFlow.value.destinations.favorites.isNotEmpty() }
    }

    @Test
    fun demoCodeStartsTheDemoBackend() {
        setup.pairWith("DEMO-DEMO", null)
        waitFor("demo") { !setup.stateFlow.value.busy }
        assertEquals(ActiveState(true), session.sessionStateFlow.value)
    }

    @Test
    fun waitingScreenChecksTheDevice() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        setup.start()
        waitFor("device checks") { setup.stateFlow.value.checks.nfcPresent }
        // Robolectric's default network is a mobile one.
        assertEquals("cellular", setup.stateFlow.value.checks.network)
    }
}
