package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.DemoBackend
import be.zallelin.kiosk.data.SetupOptions
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class WizardUpdateTest {
    private val saved = WizardDraft(name = "Lobby", headerLines = listOf("Hotel"), defaultLanguage = "fr")

    @Test
    fun patchHoldsOnlyTheStepsChangesAsNestedObjects() {
        val draft = saved.copy(
            printReceipt = true,
            headerLines = listOf(" Hotel ", "", "Welcome"),
            printerAddress = " ",
            name = "Other",
        )
        val update = buildUpdate(WizardStep.PRINTER, draft, saved)
        val expected = buildJsonObject {
            putJsonObject("confirmation") {
                put("print_receipt", true)
                putJsonObject("receipt") { putJsonArray("header_lines") { add(JsonPrimitive("Hotel")); add(JsonPrimitive("Welcome")) } }
            }
        }
        // The name change belongs to the NAME step; the blank address equals the saved one.
        assertEquals(expected, update.patch)
    }

    @Test
    fun localizedTextsAreKeyedBySavedLanguage() {
        val update = buildUpdate(WizardStep.LAYOUT, saved.copy(welcomeTitle = " Bonjour "), saved)
        assertEquals(
            JsonObject(mapOf("fr" to JsonPrimitive("Bonjour"))),
            (update.patch!!["branding"] as JsonObject)["welcome_title"],
        )
    }

    @Test
    fun unchangedStepIsEmptyButPickupAlwaysCarriesThePlace() {
        assertTrue(buildUpdate(WizardStep.NAME, saved.copy(name = " Lobby "), saved).isEmpty)
        val pickup = buildUpdate(WizardStep.PICKUP, saved.copy(pickupPlaceId = "p1"), saved)
        assertNull(pickup.patch)
        assertEquals("p1", pickup.pickupPlaceId)
    }

    @Test
    fun switchingToFixedAvailabilitySendsTheMinutes() {
        val update = buildUpdate(WizardStep.FEATURES, saved.copy(availabilityMode = "fixed"), saved)
        val expected = buildJsonObject {
            putJsonObject("availability") { put("mode", "fixed"); put("fixed_min", 5) }
            putJsonObject("layout") { put("show_availability", true) }
        }
        assertEquals(expected, update.patch)
        assertNull(update.enabledVehicleOptionIds)
    }

    @Test
    fun availabilityTheHomeScreenHidesIsOffUntilStaffPickAMode() {
        // The demo config has a live availability mode but does not show it on the home screen.
        val setup = buildKioskState(DemoBackend.defaultConfig, SetupOptions())
        assertEquals("disabled", setup.availabilityMode)
        val update = buildUpdate(WizardStep.FEATURES, setup.copy(availabilityMode = "live"), setup)
        assertEquals(JsonPrimitive(true), (update.patch!!["layout"] as JsonObject)["show_availability"])
    }
}
