package be.zallelin.kiosk.ui.screens

import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.data.DemoBackend
import be.zallelin.kiosk.data.KioskClock
import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.flow.PickedFavorite
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.pay.TapPaymentRouter
import be.zallelin.kiosk.print.PrinterManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.TestScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The booking screens' actions (what their tiles and buttons run) reach the flow controller. */
@RunWith(RobolectricTestRunner::class)
class BookingScreenActionsTest {
    private val app = RuntimeEnvironment.getApplication() as KioskApp
    private val scope = TestScope()
    private val config = MutableStateFlow(DemoBackend.defaultConfig)
    private val api = DemoBackend(KioskClock.INSTANCE)
    private val flow = FlowController(
        scope, config, { api },
        TapPaymentRouter(app, DeviceProbe(app, 1), { api }, { api }),
        PrinterManager(app, { config.value }, { PrinterOverride(driver = "none") }, { null }),
    )

    @Test
    fun favouriteTileAndVehicleOptionsBuildTheRide() {
        flow.startNow()
        // The favourite tile's click: the destination in the kiosk's language, then the options step.
        val airport = config.value.destinations.favorites.first { it.id == "fav_airport" }
        ClickHandler(9, flow, airport)()
        assertEquals(PickedFavorite("fav_airport", "Brussels Airport", "Zaventem", null), flow.state.destination)
        assertEquals(Step.OPTIONS, flow.state.step)
        // A vehicle option tile toggles the option.
        val van = config.value.vehicleOptions.first()
        ClickHandler(10, flow, van)()
        assertEquals(setOf(van.id), flow.state.vehicleOptionIds)
        ClickHandler(10, flow, van)()
        assertEquals(emptySet<String>(), flow.state.vehicleOptionIds)
    }

    @Test
    fun paymentChoiceAndPhonePadReachTheController() {
        flow.startNow()
        // The payment option card picks an offered method and ignores one the kiosk does not offer.
        ContactInputAction(flow, "in_taxi", 1).invoke()
        assertEquals("in_taxi", flow.state.method)
        ContactInputAction(flow, "bitcoin", 1).invoke()
        assertEquals("in_taxi", flow.state.method)
        // The phone pad's delete key drops the last digit.
        flow.updateFieldValue(PassengerField.PHONE, "0470")
        ContactInputAction(flow, "0470", 0).invoke()
        assertEquals("047", flow.state.fields[PassengerField.PHONE])
    }
}
