/*
 * Implements KioskApi over HTTP with OkHttp, addressing every call under the api/v1/device path of
 * the given base URL. Each call builds a request through requestBuilder, which adds headers taken
 * from ctx, then runs it through execute, which decodes 2xx and 304 replies and turns any other
 * status into a thrown ApiException after notifying ctx. Most public calls are wrapped in
 * retrying, which repeats network failures and 502, 503 or 504 replies after fixed waits, while
 * lookupBooking, getAvailability and activeBookings run once.
 */
package be.zallelin.kiosk.data

import kotlinx.coroutines.delay
import kotlinx.serialization.KSerializer
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class HttpKioskBackend(
    baseUrl: HttpUrl,
    private val ctx: LocationSet,
    private val client: OkHttpClient
) : KioskApi {
    /**
     * The device path is appended once here, so buildUrl only adds each call's own segments; for
     * example, bookings and lookup give .../api/v1/device/bookings/lookup.
     */
    private val baseUrl: HttpUrl = baseUrl.newBuilder().addPathSegments("api/v1/device").build()

    /**
     * Waits before each retry of a transient failure; the number of entries caps the retries.
     */
    private val retryDelaysMs = listOf(400L, 1200L)

    /**
     * Returns a builder rather than a Request, so callers choose the method and body.
     * Authorization is added only when ctx.second() is non-null, and X-Admin-Pin only when
     * adminPin is neither null nor empty.
     */
    internal fun requestBuilder(url: HttpUrl, adminPin: String?): Request.Builder {
        val request = Request.Builder().url(url)
        ctx.second()?.let { request.header("Authorization", "Bearer $it") }
        request.header("X-Kiosk-App-Version", "1.1.3 (5)")
        request.header("Accept-Language", ctx.first())
        request.header("Accept", "application/json")
        if (!adminPin.isNullOrEmpty()) {
            request.header("X-Admin-Pin", adminPin)
        }
        return request
    }

    /**
     * Both 304 and 2xx replies go to decode, but only the 2xx path calls ctx.fourth(false). Any
     * other status reads the whole body, empty if absent, into an ApiException, then calls
     * ctx.third() for UNAUTHORIZED or ctx.fourth(true) for KIOSK_DISABLED before throwing it.
     */
    internal suspend fun <T> execute(request: Request, decode: (Response) -> T): T {
        val (response, _) = KioskHttpUtils.rawCall(client, request)
        if (response.code == 304) return decode(response)
        if (response.isSuccessful) {
            ctx.fourth(false)
            return decode(response)
        }
        val apiException = ResponseDecoder.toApiException(response.code, response.body?.string().orEmpty())
        when (apiException.code) {
            ErrorCode.UNAUTHORIZED -> ctx.third()
            ErrorCode.KIOSK_DISABLED -> ctx.fourth(true)
            else -> Unit
        }
        throw apiException
    }

    /** Decodes the body of [response] with [serializer]; a body of another shape is UNKNOWN. */
    internal fun <T : Any> parse(response: Response, serializer: KSerializer<T>): T =
        ResponseDecoder.decodeBody(response.body?.string().orEmpty(), serializer)

    /** Posts an empty JSON object and decodes the reply with [serializer]. */
    internal suspend fun <T : Any> postEmpty(url: HttpUrl, serializer: KSerializer<T>): T =
        execute(requestBuilder(url, null).post("{}".toRequestBody(JSON_MEDIA_TYPE)).build()) {
            parse(it, serializer)
        }

    /**
     * Sends a GET without an admin PIN and decodes the reply with serializer.
     */
    internal suspend fun <T : Any> getJson(url: HttpUrl, serializer: KSerializer<T>): T =
        execute(requestBuilder(url, null).get().build()) { parse(it, serializer) }

    internal suspend fun <B, T : Any> postJson(
        url: HttpUrl,
        bodySerializer: KSerializer<B>,
        body: B,
        responseSerializer: KSerializer<T>
    ): T {
        // The body is encoded before the request is built, so an encoding failure throws before
        // anything is sent.
        val json = JSON.encodeToString(bodySerializer, body)
        return execute(requestBuilder(url, null).post(json.toRequestBody(JSON_MEDIA_TYPE)).build()) {
            parse(it, responseSerializer)
        }
    }

    /**
     * Only network failures and UNKNOWN errors with status 502, 503 or 504 are retried; any other
     * exception escapes at once. A block that always fails runs three times: it waits 400 ms after
     * failure 1 and 1200 ms after failure 2, and failure 3 is rethrown because attempt equals 2.
     */
    private suspend fun <T> retrying(block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: ApiException) {
                val retryable = e.isNetwork || (e.code == ErrorCode.UNKNOWN && e.httpStatus in RETRYABLE_STATUS_CODES)
                if (!retryable || attempt >= retryDelaysMs.size) throw e
                delay(retryDelaysMs[attempt])
                attempt++
            }
        }
    }

    override suspend fun fetchConfig(etag: String?): EventMarker = retrying { fetchConfigBlock(etag) }

    override suspend fun createQuote(request: QuoteRequest): Quote = retrying { createQuoteBlock(request) }

    override suspend fun createBooking(request: BookingRequest): Booking = retrying { createBookingBlock(request) }

    override suspend fun createPayment(request: PaymentRequest): Payment = retrying { createPaymentBlock(request) }

    override suspend fun getBooking(bookingId: String): Booking = retrying { getBookingBlock(bookingId) }

    override suspend fun getPayment(paymentId: String): Payment = retrying { getPaymentBlock(paymentId) }

    override suspend fun cancelPayment(paymentId: String): Payment = retrying { cancelPaymentBlock(paymentId) }

    /**
     * Not wrapped in retrying, so one failure reaches the caller directly; the booking is
     * unwrapped from its envelope.
     */
    override suspend fun lookupBooking(code: String): Booking =
        postJson(
            buildUrl("bookings", "lookup").build(),
            LookupRequest.serializer(),
            LookupRequest(code),
            BookingEnvelope.serializer()
        ).booking

    override suspend fun cancelBooking(bookingId: String): Booking = retrying { cancelBookingBlock(bookingId) }

    override suspend fun sendHeartbeat(request: HeartbeatRequest): HeartbeatResponse = retrying { heartbeatBlock(request) }

    override suspend fun reportTapResult(paymentId: String, request: TapResultRequest): Payment =
        retrying { reportTapResultBlock(paymentId, request) }

    override suspend fun stripeConnectionToken(): String = retrying { stripeConnectionTokenBlock() }

    override suspend fun getAvailability(): AvailabilityInfo =
        getJson(buildUrl("availability").build(), AvailabilityInfo.serializer())

    override suspend fun searchAddresses(query: String): List<AddressResult> = retrying { searchAddressesBlock(query) }

    override suspend fun searchSetupAddresses(query: String, adminPin: String): List<AddressResult> =
        retrying { searchSetupAddressesBlock(query, adminPin) }

    /**
     * The body is encoded once per attempt from the same update, so every retry sends the same
     * JSON; the request is rebuilt, so the token and other headers are read from ctx again.
     */
    override suspend fun putSetup(update: SetupUpdate, adminPin: String): KioskConfig =
        retrying { putSetupBlock(update, adminPin) }

    override suspend fun getSetup(adminPin: String): SetupResponse = retrying { getSetupBlock(adminPin) }

    override suspend fun activeBookings(): List<Booking> =
        getJson(buildUrl("bookings", "active").build(), ActiveBookings.serializer()).bookings

    /**
     * Each call starts from a fresh builder of baseUrl, so segments never carry over between
     * calls. Each segment is added separately, so every call appends its segments in the order
     * given.
     */
    internal fun buildUrl(vararg segments: String): HttpUrl.Builder {
        val builder = baseUrl.newBuilder()
        segments.forEach { builder.addPathSegment(it) }
        return builder
    }

    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        /**
         * A getter, so each read returns whatever PassengerFieldModes.JSON holds at that moment.
         */
        internal val JSON get() = PassengerFieldModes.JSON
        private val RETRYABLE_STATUS_CODES = setOf(502, 503, 504)
    }
}
