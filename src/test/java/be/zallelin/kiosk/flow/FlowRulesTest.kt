package be.zallelin.kiosk.flow

import androidx.compose.ui.text.font.DeviceProbe
import app.messages.Formats
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.DemoBackend
import be.zallelin.kiosk.data.Destinations
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.KioskClock
import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.data.PassengerFields
import be.zallelin.kiosk.data.PaymentConfig
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.data.Quote
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.pay.TapPaymentRouter
import be.zallelin.kiosk.print.PrinterManager
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlowRulesTest {
    private val app = RuntimeEnvironment.getApplication() as KioskApp
    private val scope = TestScope()
    private val config = MutableStateFlow(DemoBackend.defaultConfig)
    private var api: KioskApi = DemoBackend(KioskClock.INSTANCE)
    private val flow = FlowController(
        scope, config, { api },
        TapPaymentRouter(app, DeviceProbe(app, 1), { api }, { api }),
        PrinterManager(app, { config.value }, { PrinterOverride(driver = "none") }, { null }),
    )

    /** An API whose every call fails with [code]. */
    private fun failingApi(code: ErrorCode, details: JsonObject? = null): KioskApi =
        Proxy.newProxyInstance(KioskApi::class.java.classLoader, arrayOf(KioskApi::class.java)) { _, _, _ ->
            throw ApiException(code, 409, details)
        } as KioskApi

    @Test
    fun stepsFollowTheModeAndTheConfig() {
        val now = FlowState(lang = Lang.NL, askedMode = false)
        // The demo config has favourites, vehicle options, visible passenger fields and four payment methods.
        assertEquals(listOf(Step.DESTINATION, Step.OPTIONS, Step.SUMMARY, Step.DETAILS, Step.PAY_METHOD), flow.stepsFor(now))
        assertEquals(
            listOf(Step.MODE, Step.DESTINATION, Step.WHEN, Step.OPTIONS, Step.SUMMARY, Step.DETAILS, Step.PAY_METHOD),
            flow.stepsFor(now.copy(mode = Mode.PREBOOK, askedMode = true)),
        )
        config.value = DemoBackend.defaultConfig.copy(
            destinations = Destinations(freeSearch = false),
            passengerFields = PassengerFields(name = "hidden", phone = "hidden"),
            vehicleOptions = emptyList(),
            payment = PaymentConfig(),
        )
        flow.reset()
        assertEquals(listOf(Step.SUMMARY), flow.stepsFor(now))
    }

    @Test
    fun prebookTimesSnapToFiveMinuteSlots() {
        val earliest = flow.defaultPrebookTime()
        assertEquals(0, earliest.minute % 5)
        assertFalse(earliest.isBefore(ZonedDateTime.now(Formats.BRUSSELS).plusMinutes(30)))
        val later = earliest.plusDays(1).withHour(10).withMinute(7).withSecond(30)
        flow.setPrebookTime(later)
        assertEquals(later.withMinute(5).withSecond(0).withNano(0), flow.state.whenAt)
        flow.setPrebookTime(earliest.minusHours(2))
        assertEquals(earliest, flow.state.whenAt)
        flow.setPrebookTime(earliest.plusYears(1))
        assertEquals(flow.maxPrebookTime(), flow.state.whenAt)
    }

    @Test
    fun quotesExpireTwentySecondsEarly() {
        val now = ZonedDateTime.now(Formats.BRUSSELS)
        assertTrue(flow.isQuoteExpired(Quote(id = "q", expiresAt = Formats.formatIsoDateTime(now.plusSeconds(10)))))
        assertFalse(flow.isQuoteExpired(Quote(id = "q", expiresAt = Formats.formatIsoDateTime(now.plusSeconds(60)))))
        assertFalse(flow.isQuoteExpired(Quote(id = "q", expiresAt = "soon")))
    }

    @Test
    fun detailsCheckRequiredFieldsPhoneAndEmail() {
        flow.mutableState.value = FlowState(
            step = Step.DETAILS, lang = Lang.NL, askedMode = false,
            fields = mapOf(PassengerField.PHONE to "0470 12", PassengerField.EMAIL to "ann@"),
        )
        flow.next()
        assertEquals(Step.DETAILS, flow.state.step)
        assertEquals(
            mapOf(
                PassengerField.NAME to FieldError.REQUIRED,
                PassengerField.PHONE to FieldError.PHONE_SHORT,
                PassengerField.EMAIL to FieldError.EMAIL_INVALID,
            ),
            flow.state.fieldErrors,
        )
        flow.updateFieldValue(PassengerField.NAME, "Ann")
        flow.updateFieldValue(PassengerField.PHONE, "0470 12 34 56")
        flow.updateFieldValue(PassengerField.EMAIL, "ann@example.be")
        flow.next()
        assertEquals(emptyMap<PassengerField, FieldError>(), flow.state.fieldErrors)
        assertEquals(Step.PAY_METHOD, flow.state.step)
    }

    @Test
    fun bookingErrorsLeadToTheirScreens() {
        fun book(code: ErrorCode, details: JsonObject? = null): FlowState {
            api = failingApi(code, details)
            flow.mutableState.value = FlowState(
                step = Step.PAYMENT, lang = Lang.NL, askedMode = false,
                quote = Quote(id = "q1"), method = "account",
            )
            flow.createBooking(pin = "0000")
            scope.runCurrent()
            return flow.state
        }
        val alternative = Formats.formatIsoDateTime(ZonedDateTime.now(Formats.BRUSSELS).plusHours(1))
        val fullyBooked = book(ErrorCode.FULLY_BOOKED, buildJsonObject {
            put("alternatives", buildJsonArray { add(buildJsonObject { put("when", alternative) }) })
        })
        assertEquals(Step.SUMMARY, fullyBooked.step)
        assertEquals(1, fullyBooked.fullyBooked?.alternatives?.size)

        val invalid = book(ErrorCode.VALIDATION_ERROR, buildJsonObject { putJsonObject("fields") { put("passenger.phone", "invalid") } })
        assertEquals(Step.DETAILS, invalid.step)
        assertEquals(mapOf(PassengerField.PHONE to FieldError.REQUIRED), invalid.fieldErrors)

        assertEquals(AccountPin(wrong = true), book(ErrorCode.ACCOUNT_PIN_INVALID).pay)

        val offline = book(ErrorCode.NETWORK)
        assertTrue(offline.error!!.canRetry)
        assertNotNull(flow.pendingRetry)
        // Retrying the same request and failing again marks the error as repeated.
        assertFalse(offline.error!!.repeated)
        flow.retry()
        scope.runCurrent()
        assertTrue(flow.state.error!!.repeated)

        val expired = book(ErrorCode.QUOTE_EXPIRED)
        assertEquals(Step.SUMMARY, expired.step)
        assertEquals(ErrorCode.QUOTE_EXPIRED, expired.quoteError)
    }
}
