package be.zallelin.kiosk.ui.screens

import android.os.Looper
import androidx.activity.compose.composeScene
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import app.messages.DutchStrings
import app.messages.Formats
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.MainActivity
import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.data.SetupUpdate
import be.zallelin.kiosk.data.kioskDataStore
import be.zallelin.kiosk.flow.PickedFavorite
import be.zallelin.kiosk.flow.Mode
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.flow.bookToTheAirport
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.kiosk.runOnScope
import be.zallelin.kiosk.kiosk.settle
import be.zallelin.kiosk.kiosk.showsSoon
import be.zallelin.kiosk.kiosk.waitFor
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The booking jobs as MainActivity shows them on the demo kiosk, each with its result on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class BookingScreensTest {
    private val container = (RuntimeEnvironment.getApplication() as KioskApp).container
    private val flow = container.homeFlow
    private val scene = run {
        // The DataStore outlives a test in this process: each test starts from an unpaired kiosk.
        runBlocking { RuntimeEnvironment.getApplication().kioskDataStore.edit { it.clear() } }
        Robolectric.buildActivity(MainActivity::class.java).setup().get().composeScene!!.apply {
            assertTrue(showsSoon("Demo starten"))
            tapText("Demo starten")
            assertTrue(showsSoon("Een taxi nodig?"))
        }
    }
    private val today get() = LocalDate.now(Formats.BRUSSELS)

    @After
    fun finishPendingWork() = settle()

    private fun shows(text: String) {
        if (!scene.showsSoon(text)) fail("$text is not in ${scene.texts()}")
    }

    private fun tap(text: String) {
        shows(text)
        // Lets a screen transition end, so the tap reaches the screen coming in.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            scene.advance(50)
        }
        assertTrue(text, scene.tapText(text))
    }

    /** Staff turn config on through the backend's setup endpoint (the demo's admin PIN), and the kiosk reloads it. */
    private fun staffSets(patch: String) = container.runOnScope("setup") {
        container.sessionManager.backendForIntent().putSetup(SetupUpdate(Json.parseToJsonElement(patch).jsonObject), "1234")
        container.sessionManager.reloadConfig(force = true)
    }

    /** A ride to the airport booked now and paid in the taxi, on its confirmation. */
    private fun bookNow() {
        flow.bookToTheAirport("in_taxi") { waitFor("quote") { flow.state.quote != null } }
        waitFor("booking") { flow.state.step == Step.CONFIRMATION }
    }

    /** The ride screen of a booking made now, opened with its code through "Mijn rit". */
    private fun openRide() {
        bookNow()
        val code = flow.state.booking!!.code
        flow.startLookup()
        flow.mutableState.update { it.copy(lookupCode = code) }
        flow.submitLookup()
        waitFor("ride") { flow.state.step == Step.RIDE }
    }

    @Test
    fun fullyBookedOffersOtherTimesAndQuotesTheOneChosen() {
        tap("Taxi nu")
        tap("Brussels Expo")
        tap("Volgende")
        shows("Andere tijden")
        val time = flow.state.fullyBooked!!.alternatives.first()
        tap(Formats.dayAndTimeLabel(time, today, DutchStrings))
        waitFor("quote") { flow.state.quote?.bookable == true }
        assertEquals(Mode.PREBOOK to time, flow.state.mode to flow.state.whenAt)
    }

    @Test
    fun prebookConfirmationShowsTheBookingsPickupTime() {
        flow.bookToTheAirport("in_taxi", Mode.PREBOOK) { waitFor("quote") { flow.state.quote != null } }
        waitFor("booking") { flow.state.step == Step.CONFIRMATION }
        val due = Formats.parseDateTime(flow.state.booking!!.pickupDue)!!
        shows(Formats.dayAndTimeLabel(due, today, DutchStrings))
    }

    @Test
    fun minuteStepperMovesOneSlotUnderTheEarliestTime() {
        flow.startPrebook()
        flow.setDestination(PickedFavorite("fav_airport", "Brussels Airport", null, null))
        val earliest = flow.state.whenAt!!
        tap("Vijf minuten later")
        assertEquals(earliest.plusMinutes(5), flow.state.whenAt)
        shows("Vroegst mogelijk: " + Formats.dayAndTimeLabel(earliest, today, DutchStrings).replaceFirstChar { it.lowercase() })
    }

    @Test
    fun refusedFieldsSayWhy() {
        flow.startNow()
        flow.setDestination(PickedFavorite("fav_airport", "Brussels Airport", null, null))
        flow.next()
        waitFor("quote") { flow.state.quote != null }
        flow.next()
        flow.updateFieldValue(PassengerField.PHONE, "047")
        flow.updateFieldValue(PassengerField.EMAIL, "ann@")
        flow.next()
        shows("Dit telefoonnummer is te kort.")
        shows("Dit is geen geldig e-mailadres.")
    }

    @Test
    fun rideScreenShowsThePolledStatusVehicleAndDriver() {
        openRide()
        shows("Bevestigd")
        // The demo sends the taxi 12 s after booking; the ride screen's poll brings it in.
        waitFor("dispatch") { flow.state.booking?.status == "dispatched" }
        val eta = flow.state.booking!!.etaMin!!
        listOf("Uw taxi is onderweg", "Taxi binnen $eta min", "Voertuig: 117 · 1-TXL-204", "Samira Janssens", "Mercedes V-Klasse, zwart")
            .forEach(::shows)
    }

    @Test
    fun topBarBackTileGoesOneStepBack() {
        tap("Taxi nu")
        tap("Brussels Airport")
        tap("Terug naar de vorige stap")
        waitFor("back") { flow.state.step == Step.DESTINATION }
    }

    @Test
    fun customerPicksALanguageOnWelcomeAndFromTheTopBar() {
        tap("English")
        shows("Need a taxi?")
        tap("Taxi now")
        tap("Choose your language")
        tap("FR")
        assertEquals(Lang.FR, flow.state.lang)
        shows("Choisissez votre langue")
    }

    @Test
    fun demoBadgeLeavesTheRestartButtonFree() {
        tap("Taxi nu")
        shows("Opnieuw")
        assertFalse(boundsOf("DEMO").overlaps(boundsOf("Opnieuw")))
    }

    /** Where the node showing [text] sits on screen. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun boundsOf(text: String): Rect {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return scene.scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
    }

    @Test
    fun cancelMyRideOnceStaffAllowIt() {
        staffSets("""{"features":{"cancel":true}}""")
        openRide()
        tap("Rit annuleren")
        shows("Wilt u deze rit echt annuleren?")
        flow.confirmCancel()
        waitFor("cancel") { flow.state.booking?.status == "cancelled" }
        shows("Geannuleerd")
    }

    @Test
    fun activeRidesOnWelcomeShowTheirPickupTime() {
        staffSets("""{"layout":{"show_active_rides":true}}""")
        bookNow()
        val due = Formats.parseDateTime(flow.state.booking!!.pickupDue)!!
        flow.reset()
        // The welcome's rides feed polls every refresh_seconds (30 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        shows(Formats.dayAndTimeLabel(due, today, DutchStrings))
        // The kiosk hides the ride's code: it opens through the lookup.
        assertFalse(scene.texts().any { it.startsWith("Boekingscode") })
    }

    @Test
    fun clockOnWelcomeOnceStaffTurnItOn() {
        val clock = Regex("\\d\\d:\\d\\d")
        assertFalse(scene.texts().any(clock::matches))
        staffSets("""{"layout":{"show_clock":true}}""")
        waitFor("clock") { scene.advance(50); scene.texts().any(clock::matches) }
    }

    @Test
    fun singleButtonHomeAsksNowOrLater() {
        staffSets("""{"layout":{"home_style":"single_button"}}""")
        tap("Taxi bestellen")
        shows("Later")
        assertEquals(Step.MODE, flow.state.step)
        tap("Later")
        assertEquals(Mode.PREBOOK to Step.DESTINATION, flow.state.mode to flow.state.step)
    }
}
