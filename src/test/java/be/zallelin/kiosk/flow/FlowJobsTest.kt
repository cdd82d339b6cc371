package be.zallelin.kiosk.flow

import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.data.AvailabilityConfig
import be.zallelin.kiosk.data.DemoBackend
import be.zallelin.kiosk.data.KioskClock
import be.zallelin.kiosk.data.Layout
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.pay.TapPaymentRouter
import be.zallelin.kiosk.print.PrinterManager
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

/** The customer jobs of the booking flow, against the in-process demo backend. */
@RunWith(RobolectricTestRunner::class)
class FlowJobsTest {
    private val app = RuntimeEnvironment.getApplication() as KioskApp
    private val scope = TestScope()
    private val config = MutableStateFlow(DemoBackend.defaultConfig)
    private val api = DemoBackend(KioskClock.INSTANCE)
    private val flow = FlowController(
        scope, config, { api },
        TapPaymentRouter(app, DeviceProbe(app, 1), { api }, { api }),
        PrinterManager(app, { config.value }, { PrinterOverride(driver = "none") }, { null }),
    )

    private fun advance(ms: Long) {
        scope.advanceTimeBy(ms)
        scope.runCurrent()
    }

    /** Welcome to the last step with the airport as destination, then pays with [method]. */
    private fun bookWith(method: String, mode: Mode = Mode.NOW) = flow.bookToTheAirport(method, mode) { advance(2_000) }

    @Test
    fun bookNowPayInTheTaxiThenLookUpAndCancel() {
        bookWith("in_taxi")
        advance(2_000)
        assertEquals(Step.CONFIRMATION, flow.state.step)
        val code = flow.state.booking!!.code

        flow.reset()
        flow.startLookup()
        flow.mutableState.update { it.copy(lookupCode = code) }
        flow.submitLookup()
        advance(1_000)
        assertEquals(Step.RIDE, flow.state.step)
        assertEquals(code, flow.state.booking!!.code)

        flow.confirmCancel()
        advance(1_000)
        assertEquals("cancelled", flow.state.booking!!.status)
        assertEquals(false, flow.state.cancelBusy)
    }

    @Test
    fun prebookOnAccountWithPin() {
        bookWith("account", Mode.PREBOOK)
        assertEquals(AccountPin(), flow.state.pay)
        "1234".forEach(flow::enterPinDigit)
        flow.createBooking(pin = (flow.state.pay as AccountPin).entry)
        advance(2_000)
        assertEquals(Step.CONFIRMATION, flow.state.step)
        assertTrue(flow.state.booking!!.isPrebook)
    }

    @Test
    fun payByTapThroughTheDemoProvider() {
        bookWith("card_tap")
        assertEquals(Step.PAYMENT, flow.state.step)
        advance(10_000)
        assertEquals(Step.CONFIRMATION, flow.state.step)
        assertEquals("paid", flow.state.booking!!.paymentStatus)
    }

    @Test
    fun payByQrShowsTheCheckoutCode() {
        bookWith("card_qr")
        advance(1_000)
        val qr = flow.state.pay as QrCode
        assertEquals("pending", qr.payment.status)
        assertNotNull(qr.payment.checkoutUrl)
        flow.leavePayment()
        assertEquals(PaymentIdle, flow.state.pay)
    }

    @Test
    fun languageAndIdleAttract() {
        flow.setLanguage(Lang.EN)
        assertEquals(Lang.EN, flow.state.lang)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        advance(1_100)
        assertTrue(flow.state.attract)
    }

    @Test
    fun homeFeedPollsAvailabilityOnlyWhereItShows() {
        val homeConfig = MutableStateFlow(DemoBackend.defaultConfig.copy(layout = Layout(showAvailability = true)))
        val feed = HomeFeed(scope, homeConfig) { api }
        advance(1_000)
        assertNull(feed.state.value.availability)
        feed.homeScreen = HomeScreen.WELCOME
        feed.refresh()
        advance(1_000)
        assertNotNull(feed.state.value.availability)
        homeConfig.value = homeConfig.value.copy(availability = AvailabilityConfig(mode = "disabled"))
        advance(1_000)
        assertNull(feed.state.value.availability)
    }

    @Test
    fun availabilityFetchedWhileItIsSwitchedOffStaysHidden() {
        val homeConfig = MutableStateFlow(DemoBackend.defaultConfig.copy(layout = Layout(showAvailability = true)))
        val feed = HomeFeed(scope, homeConfig) { api }
        feed.homeScreen = HomeScreen.WELCOME
        feed.refresh()
        advance(100)
        homeConfig.value = homeConfig.value.copy(availability = AvailabilityConfig(mode = "disabled"))
        advance(1_000)
        assertNull(feed.state.value.availability)
    }
}
