// Stand-in for the kiosk backend server ({server}/api/v1/device/...), which can't be had: a small
// HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the device API the
// kiosk calls (HttpKioskBackend, HttpPairingApi). It issues a pairing code and device tokens, and
// hands the booking rules on to the project's own DemoBackend. When the kiosk's tap provider is
// "stripe" or "mollie" it plays the real backend's part there: a tap payment gets its PaymentIntent
// at Stripe's API (PaymentNetwork, in this process) or its signed payload at Mollie's (MolliePos),
// and the reader's connection tokens come from PaymentNetwork.
package be.zallelin.kiosk.stub

import be.zallelin.kiosk.data.AddressResults
import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.BookingEnvelope
import be.zallelin.kiosk.data.BookingRequest
import be.zallelin.kiosk.data.ClaimRequest
import be.zallelin.kiosk.data.ClaimResponse
import be.zallelin.kiosk.data.ClaimStatus
import be.zallelin.kiosk.data.ConfigEnvelope
import be.zallelin.kiosk.data.ConfigUpdated
import be.zallelin.kiosk.data.ConnectionToken
import be.zallelin.kiosk.data.DemoBackend
import be.zallelin.kiosk.data.ErrorBody
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.ErrorEnvelope
import be.zallelin.kiosk.data.HeartbeatRequest
import be.zallelin.kiosk.data.KioskClock
import be.zallelin.kiosk.data.LookupRequest
import be.zallelin.kiosk.data.PairRequest
import be.zallelin.kiosk.data.PairResponse
import be.zallelin.kiosk.data.PassengerFieldModes
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.data.PaymentRequest
import be.zallelin.kiosk.data.QuoteRequest
import be.zallelin.kiosk.data.SetupUpdate
import be.zallelin.kiosk.data.TapData
import be.zallelin.kiosk.data.TapResultRequest
import com.mollie.pos.MolliePos
import com.stripe.stripeterminal.PaymentNetwork
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

class KioskBackendStub(port: Int = 0, private val backend: DemoBackend = DemoBackend(KioskClock.INSTANCE)) {
    private val json = PassengerFieldModes.JSON
    private val random = SecureRandom()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /**
     * The code an operator gives the kiosk to pair it (PAIR tab), eight characters as the kiosk's
     * keypad types them (A-Z and 2-9 less I and O, no dash); each code pairs once.
     */
    var pairingCode: String = newCode()
        private set
    private val tokens = ConcurrentHashMap<String, String>()
    private val claims = ConcurrentHashMap<String, Claim>()
    /** Tap payments issued for Stripe or Mollie, by payment id. */
    private val taps = ConcurrentHashMap<String, Payment>()

    private class Claim(val response: ClaimResponse, val expiresAt: ZonedDateTime, var kioskId: String? = null, var token: String? = null)

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun newCode(): String {
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        return (1..8).map { letters[random.nextInt(letters.length)] }.joinToString("")
    }

    private fun newSecret(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun issueToken(): Pair<String, String> {
        val kioskId = "kiosk-" + (tokens.size + 1)
        val token = newSecret()
        tokens[token] = kioskId
        return kioskId to token
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val method = exchange.requestMethod
        try {
            // The page a claim QR code points at: opening it claims the kiosk.
            if (path.startsWith("/claim/")) {
                val code = path.removePrefix("/claim/")
                val claim = claims.values.firstOrNull { it.response.claimCode == code && ZonedDateTime.now().isBefore(it.expiresAt) }
                    ?: throw ApiException(ErrorCode.INVALID_CODE, 404)
                if (claim.token == null) issueToken().let { (id, token) -> claim.kioskId = id; claim.token = token }
                return send(exchange, 200, "text/plain", "Kiosk ${claim.kioskId} is paired.\n")
            }
            val route = path.removePrefix("/api/v1/device").split('/').filter { it.isNotEmpty() }
            if (!path.startsWith("/api/v1/device")) throw ApiException(ErrorCode.UNKNOWN, 404)
            when {
                method == "POST" && route == listOf("pair") -> {
                    val request = read(exchange, PairRequest.serializer())
                    if (request.pairingCode.trim().uppercase() != pairingCode) throw ApiException(ErrorCode.INVALID_CODE, 404)
                    pairingCode = newCode()
                    println("kiosk backend stub: paired ${request.device.manufacturer} ${request.device.model}; next pairing code $pairingCode")
                    val (kioskId, token) = issueToken()
                    val config = runBlocking { (backend.fetchConfig(null) as ConfigUpdated).config }
                    reply(exchange, PairResponse.serializer(), PairResponse(kioskId, token, config))
                }
                method == "POST" && route == listOf("claims") -> {
                    read(exchange, ClaimRequest.serializer())
                    val id = newSecret().take(16)
                    val code = newCode()
                    val expires = ZonedDateTime.now().plusMinutes(15)
                    val response = ClaimResponse(id, code, "${url}claim/$code", newSecret(), expires.toOffsetDateTime().toString())
                    claims[id] = Claim(response, expires)
                    reply(exchange, ClaimResponse.serializer(), response)
                }
                method == "GET" && route.size == 2 && route[0] == "claims" -> {
                    val claim = claims[route[1]] ?: throw ApiException(ErrorCode.INVALID_CODE, 404)
                    if (exchange.requestHeaders.getFirst("Authorization") != "Bearer ${claim.response.pollToken}") {
                        throw ApiException(ErrorCode.UNAUTHORIZED, 401)
                    }
                    val status = when {
                        claim.token != null -> ClaimStatus("claimed", claim.kioskId, claim.token, runBlocking { (backend.fetchConfig(null) as ConfigUpdated).config })
                        !ZonedDateTime.now().isBefore(claim.expiresAt) -> ClaimStatus("expired")
                        else -> ClaimStatus("pending")
                    }
                    reply(exchange, ClaimStatus.serializer(), status)
                }
                else -> {
                    val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                    if (token == null || !tokens.containsKey(token)) throw ApiException(ErrorCode.UNAUTHORIZED, 401)
                    runBlocking { device(exchange, method, route) }
                }
            }
        } catch (e: ApiException) {
            val status = if (e.httpStatus in 400..599) e.httpStatus else 400
            val body = ErrorEnvelope(ErrorBody(e.code.wire, e.message, e.details))
            send(exchange, status, "application/json", json.encodeToString(ErrorEnvelope.serializer(), body))
        } catch (e: Exception) {
            val body = ErrorEnvelope(ErrorBody(ErrorCode.VALIDATION_ERROR.wire, e.message))
            send(exchange, 400, "application/json", json.encodeToString(ErrorEnvelope.serializer(), body))
        }
    }

    /** The device API of a paired kiosk. */
    private suspend fun device(exchange: HttpExchange, method: String, route: List<String>) {
        val pin = exchange.requestHeaders.getFirst("X-Admin-Pin").orEmpty()
        val query = query(exchange)
        when {
            method == "GET" && route == listOf("config") -> {
                when (val result = backend.fetchConfig(exchange.requestHeaders.getFirst("If-None-Match"))) {
                    is ConfigUpdated -> {
                        exchange.responseHeaders.add("ETag", result.etag)
                        reply(exchange, be.zallelin.kiosk.data.KioskConfig.serializer(), result.config)
                    }
                    else -> send(exchange, 304, null, "")
                }
            }
            method == "POST" && route == listOf("quotes") ->
                reply(exchange, be.zallelin.kiosk.data.Quote.serializer(), backend.createQuote(read(exchange, QuoteRequest.serializer())))
            method == "POST" && route == listOf("bookings") ->
                reply(exchange, BookingEnvelope.serializer(), BookingEnvelope(backend.createBooking(read(exchange, BookingRequest.serializer()))))
            method == "POST" && route == listOf("bookings", "lookup") ->
                reply(exchange, BookingEnvelope.serializer(), BookingEnvelope(backend.lookupBooking(read(exchange, LookupRequest.serializer()).code)))
            method == "GET" && route == listOf("bookings", "active") ->
                reply(exchange, be.zallelin.kiosk.data.ActiveBookings.serializer(), be.zallelin.kiosk.data.ActiveBookings(backend.activeBookings()))
            method == "GET" && route.size == 2 && route[0] == "bookings" ->
                reply(exchange, BookingEnvelope.serializer(), BookingEnvelope(backend.getBooking(route[1])))
            method == "POST" && route.size == 3 && route[0] == "bookings" && route[2] == "cancel" ->
                reply(exchange, BookingEnvelope.serializer(), BookingEnvelope(backend.cancelBooking(route[1])))
            method == "POST" && route == listOf("payments") ->
                reply(exchange, Payment.serializer(), issueTap(backend.createPayment(read(exchange, PaymentRequest.serializer()))))
            method == "GET" && route.size == 2 && route[0] == "payments" ->
                reply(exchange, be.zallelin.kiosk.data.Payment.serializer(), backend.getPayment(route[1]))
            method == "POST" && route.size == 3 && route[0] == "payments" && route[2] == "cancel" ->
                reply(exchange, be.zallelin.kiosk.data.Payment.serializer(), backend.cancelPayment(route[1]))
            method == "POST" && route.size == 3 && route[0] == "payments" && route[2] == "tap-result" ->
                reply(exchange, be.zallelin.kiosk.data.Payment.serializer(), backend.reportTapResult(route[1], read(exchange, TapResultRequest.serializer())))
            method == "POST" && route == listOf("heartbeat") ->
                reply(exchange, be.zallelin.kiosk.data.HeartbeatResponse.serializer(), backend.sendHeartbeat(read(exchange, HeartbeatRequest.serializer())))
            method == "POST" && route == listOf("stripe", "connection-token") -> {
                if (tapProvider() != "stripe") throw ApiException(ErrorCode.UNKNOWN, 404)
                reply(exchange, ConnectionToken.serializer(), ConnectionToken(PaymentNetwork.createConnectionToken()))
            }
            method == "GET" && route == listOf("availability") ->
                reply(exchange, be.zallelin.kiosk.data.AvailabilityInfo.serializer(), backend.getAvailability())
            method == "GET" && route == listOf("addresses") ->
                reply(exchange, AddressResults.serializer(), AddressResults(backend.searchAddresses(query["q"].orEmpty())))
            method == "GET" && route == listOf("setup", "addresses") ->
                reply(exchange, AddressResults.serializer(), AddressResults(backend.searchSetupAddresses(query["q"].orEmpty(), pin)))
            method == "GET" && route == listOf("setup") -> {
                val setup = backend.getSetup(pin)
                val options = setup.options.copy(tapProviders = setup.options.tapProviders + listOf("stripe", "mollie"))
                reply(exchange, be.zallelin.kiosk.data.SetupResponse.serializer(), setup.copy(options = options))
            }
            method == "PUT" && route == listOf("setup") ->
                reply(exchange, ConfigEnvelope.serializer(), ConfigEnvelope(backend.putSetup(read(exchange, SetupUpdate.serializer()), pin)))
            else -> throw ApiException(ErrorCode.UNKNOWN, 404)
        }
    }

    private suspend fun tapProvider(): String? = (backend.fetchConfig(null) as ConfigUpdated).config.payment.tapProvider

    /**
     * A tap payment as the kiosk's tap provider takes it: for "stripe" a PaymentIntent of its amount
     * (client secret and location), for "mollie" a signed payload; a retry gets the same one.
     */
    private suspend fun issueTap(payment: Payment): Payment {
        if (payment.tap == null) return payment
        taps[payment.id]?.let { return it }
        val tap = when (val provider = tapProvider()) {
            "stripe" -> TapData(provider, clientSecret = PaymentNetwork.createPaymentIntent(payment.amountCents.toLong(), payment.currency), locationId = STRIPE_LOCATION)
            "mollie" -> MolliePos.createTapPayment(payment.amountCents, payment.currency, payment.id)
                .let { (payload, signature) -> TapData(provider, payload = payload, signature = signature) }
            else -> return payment
        }
        return payment.copy(provider = tap.provider, tap = tap).also { taps[payment.id] = it }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun <T> read(exchange: HttpExchange, serializer: KSerializer<T>): T =
        json.decodeFromString(serializer, exchange.requestBody.readBytes().toString(Charsets.UTF_8))

    private fun <T> reply(exchange: HttpExchange, serializer: KSerializer<T>, value: T) =
        send(exchange, 200, "application/json", json.encodeToString(serializer, value))

    private fun send(exchange: HttpExchange, status: Int, contentType: String?, body: String) {
        val bytes = body.toByteArray()
        contentType?.let { exchange.responseHeaders.set("Content-Type", "$it; charset=utf-8") }
        exchange.sendResponseHeaders(status, if (status == 304 || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }
}

/** The Stripe Terminal location the kiosk's reader is registered at. */
private const val STRIPE_LOCATION = "tml_kiosk_lobby"

/** Starts the stub on 127.0.0.1 at the port given as the first argument (default 8787). */
fun main(args: Array<String>) {
    val stub = KioskBackendStub(args.firstOrNull()?.toIntOrNull() ?: 8787).start()
    println("kiosk backend stub on ${stub.url}")
    println("server URL for the kiosk: ${stub.url}   pairing code: ${stub.pairingCode}")
}
