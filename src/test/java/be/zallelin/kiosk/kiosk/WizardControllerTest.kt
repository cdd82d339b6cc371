package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.AddressResult
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WizardControllerTest {
    private val container = startedContainer().apply { pairDemo() }
    private val wizard = container.wizard
    private val state get() = wizard.currentState()

    private fun open(pin: String) {
        wizard.begin(pin, fromIntro = false)
        waitFor("load") { !state.loading }
    }

    private fun saveStep() {
        wizard.next()
        waitFor("save") { !state.saving }
    }

    @After
    fun finishPendingWork() = settle()

    @Test
    fun wrongPinAsksForThePinThenLoads() {
        open("9999")
        assertTrue(state.auth.needed)
        assertFalse(state.loaded)
        wizard.adminPin = "1234"
        wizard.retryLoad()
        waitFor("reload") { state.loaded }
        assertFalse(state.auth.needed)
        assertEquals(container.sessionManager.configFlow.value.kiosk.name, state.draft.name)
    }

    @Test
    fun editedStepIsSavedAndTheKioskTakesIt() {
        open("1234")
        wizard.setFieldText(WizardTextEntry(WizardText.Kind.NAME), "Lobby Zuid")
        saveStep()
        assertEquals(WizardStep.PICKUP, state.step)
        assertEquals("Lobby Zuid", container.sessionManager.configFlow.value.kiosk.name)
        assertEquals(WizardStep.PICKUP.number, container.kioskSetup.state.value.wizardStep)
    }

    @Test
    fun pickupSearchFindsSetupAddresses() {
        open("1234")
        wizard.goToStep(WizardStep.PICKUP)
        wizard.setFieldText(WizardTextEntry(WizardText.Kind.PICKUP_SEARCH), "Leuven")
        waitFor("search") { state.pickupSearch.results != null }
        assertTrue(state.pickupSearch.results!!.any { (it as AddressResult).text == "Station Leuven" })
    }

    @Test
    fun newPinIsConfirmedSavedAndActivationClosesTheWizard() {
        open("1234")
        wizard.goToStep(WizardStep.PIN)
        wizard.mutableState.update { it.copy(changingPin = true, pinNew = "5678") }
        wizard.next()
        assertTrue(state.pinConfirming)
        wizard.mutableState.update { it.copy(pinRepeat = "5678") }
        saveStep()
        assertEquals(WizardStep.DONE, state.step)
        assertEquals("5678", wizard.adminPin)
        wizard.next()
        waitFor("activation") { !state.open }
        assertEquals(0, container.kioskSetup.state.value.wizardStep)
        assertEquals("done", container.sessionManager.configFlow.value.setup.state)
    }

    @Test
    fun printerStepTestPrintReportsTheOutcome() {
        open("1234")
        wizard.goToStep(WizardStep.PRINTER)
        wizard.testPrint()
        // No printer is attached to the test device.
        waitFor("test print") { state.testPrint == TestPrint.FAILED }
    }

    @Test
    fun headerEditedDuringTheTestPrintSaveIsSavedWithTheStep() {
        open("1234")
        wizard.goToStep(WizardStep.PRINTER)
        wizard.setFieldText(WizardTextEntry(WizardText.Kind.HEADER_LINE), "Centrale Noord")
        wizard.testPrint()
        wizard.setFieldText(WizardTextEntry(WizardText.Kind.HEADER_LINE), "Centrale Zuid")
        waitFor("test print") { state.testPrint == TestPrint.FAILED }
        saveStep()
        assertEquals("Centrale Zuid", container.sessionManager.configFlow.value.confirmation.receipt.headerLines[0])
    }
}
