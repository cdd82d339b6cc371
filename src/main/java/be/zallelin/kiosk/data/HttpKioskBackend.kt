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
     * addPathSegments splits on "/", giving the three segments api, v1 and device after any
     * existing path.
     */
    private val baseUrl: HttpUrl = baseUrl.newBuilder().addPathSegments("api/v1/device").build()

    /**
     * Waits before each retry of a transient failure; the number of entries caps the retries.
     */
    private val retryDelaysMs = listOf(400L, 1200L)

    private fun requestBuilder(url: HttpUrl, adminPin: String?): Request.Builder {
        val request = Request.Builder().url(url)
        (ctx.second.settings.deviceToken)?.let { request.header("Authorization", "Bearer $it") }
        request.header("X-Kiosk-App-Version", "1.1.3 (5)")
        request.header("Accept-Language", ctx.first())
        request.header("Accept", "application/json")
        // A null or empty pin sends no X-Admin-Pin header.
        if (!adminPin.isNullOrEmpty()) {
            request.header("X-Admin-Pin", adminPin)
        }
        return request
    }

    private suspend fun <T> execute(request: Request, decode: (Response, String) -> T): T {
        val (response, body) = UrlHasher.rawCall(client, request)
        // A 304 goes straight to decode and leaves ctx.fourth untouched.
        if (response.code == 304) return decode(response, body)
        if (response.isSuccessful) {
            // Any success calls ctx.fourth(false), while a KIOSK_DISABLED error below calls
            // ctx.fourth(true).
            ctx.fourth(false)
            return decode(response, body)
        }
        val apiException = ResponseDecoder.toApiException(response.code, body)
        when (apiException.code) {
            // The context callbacks run before the exception is thrown, so they fire even if the
            // caller catches it.
            ErrorCode.UNAUTHORIZED -> ctx.third()
            ErrorCode.KIOSK_DISABLED -> ctx.fourth(true)
            else -> Unit
        }
        throw apiException
    }

    /** Posts an empty JSON object and decodes the reply with [serializer]. */
    private suspend fun <T> postEmpty(url: HttpUrl, serializer: KSerializer<T>): T =
        execute(requestBuilder(url, null).post("{}".toRequestBody(JSON_MEDIA_TYPE)).build()) { _, body ->
            PassengerFieldModes.JSON.decodeFromString(serializer, body)
        }

    private suspend fun <T> getJson(url: HttpUrl, serializer: KSerializer<T>): T =
        execute(requestBuilder(url, null).get().build()) { _, body ->
            PassengerFieldModes.JSON.decodeFromString(serializer, body)
        }

    private suspend fun <B, T> postJson(
        url: HttpUrl,
        bodySerializer: KSerializer<B>,
        body: B,
        responseSerializer: KSerializer<T>
    ): T {
        val json = PassengerFieldModes.JSON.encodeToString(bodySerializer, body)
        // The decode lambda ignores the response and reads only the body string.
        return execute(requestBuilder(url, null).post(json.toRequestBody(JSON_MEDIA_TYPE)).build()) { _, responseBody ->
            PassengerFieldModes.JSON.decodeFromString(responseSerializer, responseBody)
        }
    }

    private suspend fun <T> retrying(block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: ApiException) {
                // Retries only network failures, or a 502, 503 or 504 whose body mapped to no
                // specific error code; every other error is rethrown at once.
                val retryable = e.isNetwork || (e.code == ErrorCode.UNKNOWN && e.httpStatus in RETRYABLE_STATUS_CODES)
                // With two delays there are at most three attempts: waits of 400 ms after the
                // first failure and 1200 ms after the second, and the third failure is thrown.
                if (!retryable || attempt >= retryDelaysMs.size) throw e
                delay(retryDelaysMs[attempt])
                attempt++
            }
        }
    }

    override suspend fun fetchConfig(kioskId: String): BookingConfig =
        retrying { getJson(buildUrl("config").addQueryParameter("kiosk", kioskId).build(), BookingConfig.serializer()) }

    override suspend fun createQuote(request: QuoteRequest): Quote =
        retrying { postJson(buildUrl("quotes").build(), QuoteRequest.serializer(), request, Quote.serializer()) }

    override suspend fun createBooking(request: BookingRequest): BookingCreated =
        retrying { postJson(buildUrl("bookings").build(), BookingRequest.serializer(), request, BookingCreated.serializer()) }

    override suspend fun createPayment(request: PaymentRequest): BookingDetails =
        retrying { postJson(buildUrl("bookings", "pay").build(), PaymentRequest.serializer(), request, BookingDetails.serializer()) }

    override suspend fun getBooking(uuid: String): BookingDetails =
        retrying { getJson(buildUrl("bookings", uuid).build(), BookingDetails.serializer()) }

    override suspend fun getPayment(paymentId: String): PaymentStatus =
        retrying { getJson(buildUrl("payments", paymentId).build(), PaymentStatus.serializer()) }

    override suspend fun cancelPayment(paymentId: String): PaymentStatus =
        retrying { postEmpty(buildUrl("payments", paymentId, "cancel").build(), PaymentStatus.serializer()) }

    /**
     * Not wrapped in retrying, so any failure surfaces after a single attempt.
     */
    override suspend fun lookupBooking(reference: String): PublicBooking =
        postJson(
            buildUrl("bookings", "lookup").build(),
            LookupRequest.serializer(),
            LookupRequest(reference),
            BookingEnvelope.serializer()
        ).booking

    override suspend fun cancelBooking(uuid: String): BookingCancelled =
        retrying {
            postJson(
                buildUrl("bookings", uuid, "cancel").build(),
                CancelRequest.serializer(),
                CancelRequest("passenger"),
                BookingCancelled.serializer()
            )
        }

    override suspend fun heartbeat(request: HeartbeatRequest): KioskCommands =
        retrying { postJson(buildUrl("heartbeat").build(), HeartbeatRequest.serializer(), request, KioskCommands.serializer()) }

    override suspend fun reportTapResult(paymentId: String, request: TapResultRequest): TapResultResponse =
        retrying {
            postJson(
                buildUrl("payments", paymentId, "card", "result").build(),
                TapResultRequest.serializer(),
                request,
                TapResultResponse.serializer()
            )
        }

    override suspend fun stripeConnectionToken(): StripeConnectionTokenResponse =
        retrying { postEmpty(buildUrl("payments", "stripe", "connection-token").build(), StripeConnectionTokenResponse.serializer()) }

    /**
     * Single attempt, no retry.
     */
    override suspend fun getAvailability(): AvailabilityInfo =
        getJson(buildUrl("availability").build(), AvailabilityInfo.serializer())

    override suspend fun searchAddresses(query: String): AddressSearchResponse =
        retrying {
            getJson(buildUrl("addresses", "search").addQueryParameter("q", query).build(), AddressSearchResponse.serializer())
        }

    override suspend fun searchSetupAddresses(query: String, pin: String): AddressSearchResponse =
        retrying {
            val request = requestBuilder(
                buildUrl("admin", "setup", "addresses").addQueryParameter("q", query).build(),
                pin
            ).get().build()
            execute(request) { _, body -> PassengerFieldModes.JSON.decodeFromString(AddressSearchResponse.serializer(), body) }
        }

    override suspend fun putSetup(update: SetupUpdate, pin: String): SetupConfig {
        // The body is encoded once, so every retry sends the same JSON.
        val json = PassengerFieldModes.JSON.encodeToString(SetupUpdate.serializer(), update)
        return retrying {
            // The request is rebuilt on every attempt, so the token and other headers are read
            // from ctx again each time.
            val request = requestBuilder(buildUrl("admin", "setup").build(), pin)
                .put(json.toRequestBody(JSON_MEDIA_TYPE))
                .build()
            execute(request) { _, body -> PassengerFieldModes.JSON.decodeFromString(SetupConfig.serializer(), body) }
        }
    }

    override suspend fun getSetup(pin: String): SetupConfig = retrying {
        execute(
            requestBuilder(buildUrl("admin", "setup").build(), pin).get().build()
        ) { _, body -> PassengerFieldModes.JSON.decodeFromString(SetupConfig.serializer(), body) }
    }

    /**
     * Single attempt, no retry.
     */
    override suspend fun activeBookings(): List<ActiveBooking> =
        getJson(buildUrl("bookings", "active").build(), ActiveBookings.serializer()).bookings

    /**
     * addPathSegment percent-encodes each segment, so an id such as "a/b" becomes "a%2Fb" and
     * stays one segment under the device base path.
     */
    private fun buildUrl(vararg segments: String): HttpUrl.Builder {
        val builder = baseUrl.newBuilder()
        segments.forEach { builder.addPathSegment(it) }
        return builder
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        private val RETRYABLE_STATUS_CODES = setOf(502, 503, 504)
    }
}
