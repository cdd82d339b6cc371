package be.zallelin.kiosk.pay

import androidx.compose.ui.text.font.DeviceProbe
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.data.DemoBackend
import be.zallelin.kiosk.data.DestinationRef
import be.zallelin.kiosk.data.DeviceInfo
import be.zallelin.kiosk.data.HttpKioskBackend
import be.zallelin.kiosk.data.HttpPairingApi
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.KioskClock
import be.zallelin.kiosk.data.LocationSet
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.data.PaymentRequest
import be.zallelin.kiosk.data.QuoteRequest
import be.zallelin.kiosk.data.ScreenInfo
import be.zallelin.kiosk.data.SetupUpdate
import be.zallelin.kiosk.data.TapData
import be.zallelin.kiosk.data.TapResultRequest
import be.zallelin.kiosk.flow.TapOutcome
import be.zallelin.kiosk.flow.TapPhase
import be.zallelin.kiosk.stub.KioskBackendStub
import com.mollie.pos.MolliePos
import com.stripe.stripeterminal.PaymentNetwork
import java.lang.reflect.Proxy
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import be.zallelin.kiosk.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each tap provider's outcome, as the router hands it to the flow. */
@RunWith(RobolectricTestRunner::class)
class PaymentOutcomesTest {
    private val app = RuntimeEnvironment.getApplication() as KioskApp

    /** The backend as the reader SDK sees it: it only hands out connection tokens. */
    private val api = Proxy.newProxyInstance(KioskApi::class.java.classLoader, arrayOf(KioskApi::class.java)) { _, method, _ ->
        if (method.name == "stripeConnectionToken") PaymentNetwork.createConnectionToken() else throw UnsupportedOperationException(method.name)
    } as KioskApi

    private val router = TapPaymentRouter(app, DeviceProbe(app, 1), { api }, { api })

    private fun payment(tap: TapData?) = Payment(id = "pay-1", provider = tap?.provider ?: "", amountCents = 4800, tap = tap)

    private fun TapOutcome.error() = raw["error"]?.jsonPrimitive?.content

    @Test
    fun demoProviderPaysAfterPresentAndProcessing() = runTest {
        val phases = mutableListOf<TapPhase>()
        val outcome = router.processPayment(payment(TapData(4800, "EUR")), api) { phases += it }
        assertEquals("paid", outcome.status)
        assertEquals(listOf(TapPhase.PREPARING, TapPhase.PRESENT, TapPhase.PROCESSING), phases)
    }

    @Test
    fun unusableProvidersFail() = runTest {
        assertEquals("no_adapter", router.processPayment(payment(null), api) {}.error())
        val sumUp = router.processPayment(payment(TapData(provider = "sumup")), api) {}
        assertEquals("failed", sumUp.status)
        assertEquals("sumup_sdk_not_bundled", sumUp.error())
        val mollie = router.processPayment(payment(TapData(provider = "mollie")), api) {}
        assertEquals("missing_payload", mollie.error())
    }

    /** The backend stand-in, paired over HTTP, with its tap provider set as staff do in the setup wizard. */
    private fun backendStandIn(stub: KioskBackendStub, tapProvider: String): KioskApi = runBlocking {
        val client = OkHttpClient()
        val device = DeviceInfo("Robolectric", "kiosk", "15", 35, null, "1.1.3", 5, ScreenInfo(1280, 800, 1.0))
        val token = HttpPairingApi(client).pair(stub.url, stub.pairingCode, device).deviceToken
        val api = HttpKioskBackend(stub.url.toHttpUrl(), LocationSet({ "nl" }, { token }, {}, {}), client)
        api.putSetup(SetupUpdate(patch = buildJsonObject { putJsonObject("payment") { put("tap_provider", tapProvider) } }), "1234")
        api
    }

    /** The tap payment [api] makes for a ride to the favourite [destination]. */
    private fun tapPayment(api: KioskApi, destination: String): Payment = runBlocking {
        val quote = api.createQuote(QuoteRequest(DestinationRef(favoriteId = destination)))
        api.createPayment(PaymentRequest(quote.id, "tap", "key-$destination-${System.nanoTime()}", "nl"))
    }

    /** Reports [outcome] of [payment] to [api] as the booking flow does; the backend's status for it. */
    private fun report(api: KioskApi, payment: Payment, outcome: TapOutcome): String = runBlocking {
        api.reportTapResult(payment.id, TapResultRequest(outcome.status, outcome.providerPaymentId, outcome.signature, outcome.raw)).status
    }

    /** Runs a Stripe tap off the main thread while the main looper serves the SDK's main-thread step. */
    private fun stripeTap(cents: Long) = stripeTap(
        router,
        payment(TapData(provider = "stripe", clientSecret = PaymentNetwork.createPaymentIntent(cents, "eur"), locationId = "tml_lobby")),
        api,
    )

    private fun stripeTap(router: TapPaymentRouter, payment: Payment, api: KioskApi): TapOutcome {
        val outcome = CoroutineScope(Dispatchers.Default).async { router.processPayment(payment, api) {} }
        while (!outcome.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { outcome.await() }
    }

    @Test
    fun stripeMapsPaidDeclinedAndCancelled() {
        // The reader SDK collects a card only with the location permission the tap requirements ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val paid = stripeTap(4800)
        assertEquals("paid", paid.status)
        assertEquals("SUCCEEDED", paid.raw["payment_intent_status"]?.jsonPrimitive?.content)
        val declined = stripeTap(4801)
        assertEquals("failed", declined.status)
        assertEquals("DECLINED_BY_STRIPE_API", declined.raw["terminal_error_code"]?.jsonPrimitive?.content)
        assertEquals("cancelled", stripeTap(4802).status)
    }

    @Test
    fun stripeTapOnTheBackendsPaymentIntentAndConnectionTokens() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val stub = KioskBackendStub().start()
        try {
            val api = backendStandIn(stub, "stripe")
            // The reader SDK outlives an earlier kiosk whose backend had no connection token.
            val demo = DemoBackend(KioskClock.INSTANCE)
            assertEquals("failed", stripeTap(TapPaymentRouter(app, DeviceProbe(app, 1), { demo }, { demo }), tapPayment(api, "fav_uz"), api).status)
            val router = TapPaymentRouter(app, DeviceProbe(app, 1), { api }, { api })
            val paid = tapPayment(api, "fav_airport")
            assertEquals("paid", report(api, paid, stripeTap(router, paid, api)))
            // More than the test card's limit.
            val declined = tapPayment(api, "fav_charleroi")
            assertEquals("failed", report(api, declined, stripeTap(router, declined, api)))
        } finally {
            stub.stop()
        }
    }

    /** A Mollie tap: the payment app opens for a result, which reaches the adapter through MainActivity. */
    private fun mollieTap(resultCode: Int, data: Intent?) =
        mollieTap(payment(TapData(provider = "mollie", payload = "payload", signature = "sig"))) { resultCode to data }

    private fun mollieTap(payment: Payment, posApp: (Intent) -> Pair<Int, Intent?>): TapOutcome {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        app.container.activity = activity
        val outcome = CoroutineScope(Dispatchers.Main.immediate).async { router.processPayment(payment, api) {} }
        val launched = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.mollie.pos", launched.intent.component?.packageName)
        val (resultCode, data) = posApp(launched.intent)
        shadowOf(activity).receiveResult(launched.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { outcome.await() }
    }

    @Test
    fun mollieMapsTheAppResult() {
        val paid = mollieTap(Activity.RESULT_OK, Intent().putExtra("status", "paid").putExtra("paymentId", "tr_123"))
        assertEquals("paid" to "tr_123", paid.status to paid.providerPaymentId)
        assertEquals("cancelled", mollieTap(Activity.RESULT_CANCELED, null).status)
        assertEquals("failed", mollieTap(Activity.RESULT_OK, Intent().putExtra("status", "failed")).status)
    }

    @Test
    fun mollieTapOnTheBackendsSignedPayload() {
        val stub = KioskBackendStub().start()
        try {
            val api = backendStandIn(stub, "mollie")
            val paid = tapPayment(api, "fav_airport")
            val outcome = mollieTap(paid, MolliePos::answer)
            assertEquals("paid", report(api, paid, outcome))
            assertEquals(paid.id, outcome.raw["referenceId"]?.jsonPrimitive?.content)
            val declined = tapPayment(api, "fav_charleroi")
            assertEquals("failed", report(api, declined, mollieTap(declined, MolliePos::answer)))
        } finally {
            stub.stop()
        }
    }
}
