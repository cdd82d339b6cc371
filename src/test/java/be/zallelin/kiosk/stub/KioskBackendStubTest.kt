/*
 * Runs one quote, book, look-up and cancel sequence against two KioskApi implementations: the
 * in-process DemoBackend, and HttpKioskBackend talking to a KioskBackendStub over HTTP. The HTTP
 * path first pairs the device through HttpPairingApi, then sends the returned device token with
 * its requests. It also checks the config etag round trip.
 */
package be.zallelin.kiosk.stub

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.BookingRequest
import be.zallelin.kiosk.data.ConfigUpdated
import be.zallelin.kiosk.data.DemoBackend
import be.zallelin.kiosk.data.DestinationRef
import be.zallelin.kiosk.data.DeviceInfo
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.HttpKioskBackend
import be.zallelin.kiosk.data.HttpPairingApi
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.KioskClock
import be.zallelin.kiosk.data.LocationSet
import be.zallelin.kiosk.data.NotModified
import be.zallelin.kiosk.data.Passenger
import be.zallelin.kiosk.data.QuoteRequest
import be.zallelin.kiosk.data.ScreenInfo
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** A kiosk paired with the backend stub books, looks up and cancels a ride over HTTP. */
class KioskBackendStubTest {
    /**
     * Started when each test instance is created and stopped after each test, so every test gets
     * its own stub.
     */
    private val stub = KioskBackendStub().start()
    private val client = OkHttpClient()
    /**
     * Device description sent with each pairing request.
     */
    private val device = DeviceInfo("Robolectric", "kiosk", "15", 35, null, "1.1.3", 5, ScreenInfo(1280, 800, 1.0))

    @After
    fun stop() = stub.stop()

    /** Quote, book, look the booking up by its code and cancel it. */
    private suspend fun bookLookUpAndCancel(api: KioskApi) {
        // The quote targets a favourite destination. Its id feeds the booking request, whose
        // idempotency key and language are fixed.
        val quote = api.createQuote(QuoteRequest(destination = DestinationRef(favoriteId = "fav_airport")))
        val booking = api.createBooking(
            BookingRequest(quote.id, Passenger(name = "An", phone = "0470123456"), "in_taxi", idempotencyKey = "k1", lang = "nl"),
        )
        assertEquals(booking.id, api.lookupBooking(booking.code).id)
        assertEquals("cancelled", api.cancelBooking(booking.id).status)
    }

    @Test
    fun demoModeBooksInProcess() = runBlocking {
        bookLookUpAndCancel(DemoBackend(KioskClock.INSTANCE))
    }

    @Test
    fun pairsThenBooksLooksUpAndCancels() = runBlocking {
        val pairing = HttpPairingApi(client)
        // A wrong pairing code must surface as an ApiException with INVALID_CODE; the cast fails
        // the test if another error comes back or none at all.
        val wrong = runCatching { pairing.pair(stub.url, "XXXX-XXXX", device) }.exceptionOrNull() as ApiException
        assertEquals(ErrorCode.INVALID_CODE, wrong.code)
        val paired = pairing.pair(stub.url, stub.pairingCode, device)

        // The token lambda returns the token from the successful pairing, so each request carries
        // it.
        val api = HttpKioskBackend(stub.url.toHttpUrl(), LocationSet({ "nl" }, { paired.deviceToken }, {}, {}), client)
        val config = api.fetchConfig(null) as ConfigUpdated
        // Sending back the etag of the fetched config yields NotModified instead of a new config.
        assertEquals(NotModified, api.fetchConfig(config.etag))
        bookLookUpAndCancel(api)
    }
}
