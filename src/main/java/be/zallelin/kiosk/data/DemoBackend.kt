/*
 * Simulates the kiosk's server API in memory so the kiosk can run without a network. Most calls
 * sleep a multiple of a fixed latency, then answer from a mutable config and three in-memory maps
 * of quotes, payments and bookings. Setup calls check an admin PIN with a sliding-window rate
 * limit, build a changed copy of the config and raise its version, which fetchConfig exposes as an
 * ETag. The ride flow runs createQuote, then createPayment for card methods, then createBooking,
 * and each step looks up what the earlier one stored by id. Payment and booking statuses advance
 * lazily from elapsed clock time whenever they are read, and availability follows a fixed
 * nine-step pattern picked from the current epoch second.
 */
package be.zallelin.kiosk.data

import be.zallelin.kiosk.kiosk.parsePbkdf2Hash
import app.messages.Formats
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.random.Random

/**
 * In-process fake backend for the demo mode. Deterministic enough for demos,
 * random enough to feel alive: availability varies over time, QR payments "succeed"
 * after a few seconds.
 */
class DemoBackend(private val clock: KioskClock) : KioskApi {

    /**
     * Unseeded default generator, so pickup ETAs and booking codes differ from run to run.
     */
    private val random: Random = Random.Default
    /**
     * Base delay in milliseconds. Calls wait half of it (175), once (350), twice (700) or three
     * times (1050) to imitate network time.
     */
    private val latency = 350L

    /**
     * Current configuration. putSetup replaces it with a new copy and a higher version, and every
     * other call reads whatever is stored here at that moment.
     */
    private var config: KioskConfig = defaultConfig
    /**
     * Plain PIN compared by verifyAdminPin. It starts as the fixed demo value only when the
     * default config's stored hash parses, otherwise it is null, and null means admin calls are
     * not PIN-protected.
     */
    private var adminPin: String? = "1234".takeIf {
        parsePbkdf2Hash(config.admin.pinHash) != null
    }
    /**
     * Times of failed PIN attempts, oldest first. verifyAdminPin trims entries older than ten
     * minutes from the front and blocks once five remain.
     */
    private val pinAttempts = ArrayDeque<ZonedDateTime>()
    // Ingeschakelde voertuigopties uit de opstelling.
    private var enabledOptionIds: Set<String> = defaultConfig.vehicleOptions.map { it.id }.toSet()

    /**
     * Quotes by id, read back through requireQuote. Nothing in this class removes entries, so
     * expired quotes stay in the map but are rejected by their expiry time.
     */
    private val quotes = mutableMapOf<String, Quote>()
    /**
     * Payments by id. Entries are mutable so refreshPayment, reportTapResult and cancelPayment can
     * store new statuses in place.
     */
    private val payments = mutableMapOf<String, PaymentEntry>()
    /**
     * Bookings by id. Both createBooking's idempotency check and its booking-code uniqueness loop
     * scan all values, cancelled ones included.
     */
    private val bookings = mutableMapOf<String, BookingEntry>()
    /**
     * One counter serves nextId for quotes, payments and bookings, so ids of all three kinds draw
     * from a single sequence.
     */
    private var idCounter = 0

    // --- Contract -------------------------------------------------------------------

    override suspend fun sendHeartbeat(request: HeartbeatRequest): HeartbeatResponse {
        // Returns immediately with no simulated delay. The reported configVersion is the same
        // number that fetchConfig wraps as its ETag, so the two stay in step.
        return HeartbeatResponse(serverTime = Formats.formatIsoDateTime(clock.now()), configVersion = config.version)
    }

    /**
     * Always throws PROVIDER_UNAVAILABLE with status 503. This backend produces no server time.
     */
    override suspend fun getServerTime(): ServerTime {
        throw ApiException(ErrorCode.PROVIDER_UNAVAILABLE, 503)
    }

    override suspend fun getAvailability(): AvailabilityInfo {
        delay(latency / 2)
        val settings = config.availability
        val now = clock.now()
        val updatedAt = Formats.formatIsoDateTime(now)
        val mode = settings.mode
        // A disabled mode reports an unknown status with no ETA. A fixed mode always reports
        // available with the configured minutes, or 5 when fixedMin is null.
        if (mode == "disabled") {
            return AvailabilityInfo(mode = settings.mode, status = "unknown", updatedAt = updatedAt)
        }
        if (mode == "fixed") {
            return AvailabilityInfo(mode = settings.mode, status = "available", etaMin = settings.fixedMin ?: 5, updatedAt = updatedAt)
        }
        // Slot index is epoch second divided by 40, modulo the nine patterns, so the cycle repeats
        // every 360 seconds. Example: second 400 gives 10 % 9 = 1, which is listOf(3, 6, 9).
        val slot = slotPattern[(now.toEpochSecond() / 40L % slotPattern.size).toInt()]
        // Vehicle counts and lists are filled only in live mode with showVehicleCount on.
        // zone_average and any other mode also reach this point, but get nulls in those two
        // fields.
        val showVehicles = mode == "live" && settings.showVehicleCount
        // A null slot is busy with no ETA. When vehicles are shown, it reports a count of 0 and an
        // empty list.
        if (slot == null) {
            return AvailabilityInfo(
                settings.mode, "busy", null,
                if (showVehicles) 0 else null,
                if (showVehicles) emptyList() else null,
                updatedAt,
            )
        }
        // A lone vehicle 12 or more minutes away counts as busy, yet its ETA is still reported.
        // Slot listOf(15) gives busy with 15, while listOf(7) gives available with 7.
        if (slot.size == 1 && slot[0] >= 12) {
            return AvailabilityInfo(
                settings.mode, "busy", slot[0],
                if (showVehicles) 0 else null,
                if (showVehicles) emptyList() else null,
                updatedAt,
            )
        }
        // The ETA is the first entry, which is the smallest because each pattern is ascending. The
        // count is the list size, and each ETA becomes one NearestVehicle.
        return AvailabilityInfo(
            settings.mode, "available", slot.first(),
            if (showVehicles) slot.size else null,
            if (showVehicles) slot.map { NearestVehicle(it) } else null,
            updatedAt,
        )
    }

    // --- Setup ------------------------------------------------------------------------

    override suspend fun fetchConfig(etag: String?): EventMarker {
        delay(latency)
        // The ETag is the version wrapped in double quote marks, so version 4 gives the tag "4"
        // quotes included. A caller that sends that tag back gets NotModified instead of the whole
        // config.
        val tag = "\"${config.version}\""
        return if (etag == tag) NotModified else ConfigUpdated(config, tag)
    }

    override suspend fun putSetup(update: SetupUpdate, adminPin: String): KioskConfig {
        delay(latency)
        // The PIN is checked before anything in the update is parsed, so a wrong or rate-limited
        // PIN fails first.
        verifyAdminPin(adminPin)
        // All changes accumulate in next, and config is assigned only near the end. A validation
        // exception from any section therefore leaves the stored config untouched.
        var next = config
        update.patch?.let { patch ->
            val paths = ConfigPatcher.flattenKeys(patch, "")
            // A path passes if it equals an allowed key or lies beneath one. The trailing dot
            // makes allowed key a admit a and a.b but not ab.
            val rejected = paths.filter { p -> ConfigPatcher.ALLOWED_KEYS.none { p == it || p.startsWith("$it.") } }
            if (rejected.isNotEmpty()) {
                // Every rejected path is reported at once, each marked not_editable.
                throw validationException(*rejected.map { it to "not_editable" }.toTypedArray())
            }
            try {
                // Both kinds of failure from applying the patch become a single field, patch
                // marked invalid, so the exception itself is not passed on.
                next = ConfigPatcher.applyPatch(next, patch)
            } catch (e: SerializationException) {
                throw validationException("patch" to "invalid")
            } catch (e: IllegalArgumentException) {
                throw validationException("patch" to "invalid")
            }
            // Wezenlijke waarden valideren.
            val k = next.kiosk
            // These checks run on the patched result, not on the patch alone, so a patch that
            // blanks the name or drops the default language is refused.
            if (k.name.isBlank()) throw validationException("kiosk.name" to "required")
            val l = next.languages
            // An empty language list also fails here, since no default can lie inside it.
            if (l.enabled.isEmpty() || l.default !in l.enabled) {
                throw validationException("languages.default" to "not_enabled")
            }
            if (next.payment.methods.isEmpty()) {
                throw validationException("payment.methods" to "required")
            }
            // Only 58 mm and 80 mm receipt widths are accepted.
            if (next.printer.paperWidthMm !in listOf(58, 80)) {
                throw validationException("printer.paper_width_mm" to "invalid")
            }
        }
        // The pickup place may come from the pickup points or the general places. Its text and
        // secondary line are joined with a comma, and an unknown id is a 404 rather than a
        // validation error.
        update.pickupPlaceId?.let { placeId ->
            val place = (pickupPoints + places).firstOrNull { it.placeId == placeId }
                ?: throw ApiException(ErrorCode.ADDRESS_NOT_FOUND, 404)
            val text = listOfNotNull(place.text, place.secondary).joinToString(", ")
            next = next.copy(pickup = next.pickup.copy(addressText = text))
        }
        update.layoutTemplateId?.let { templateId ->
            val template = layoutTemplates.firstOrNull { it.id == templateId }
                ?: throw validationException("layout_template_id" to "unknown")
            // Twee demosjablonen: "basis" met tegels, "hotel" met één grote knop en eigen kleuren.
            val heroDisplay = template.id == "demo-layout-hotel"
            // Choosing a template overwrites branding colours and layout fields. The hotel
            // template sets its own colours, a single button, two localized info lines and a
            // button text. Any other template clears the colours, lines and button text and falls
            // back to tiles.
            next = next.copy(
                branding = next.branding.copy(
                    primaryColor = if (heroDisplay) template.primaryColor else null,
                    accentColor = if (heroDisplay) template.accentColor else null,
                ),
                layout = next.layout.copy(
                    templateId = template.id,
                    templateName = template.name,
                    homeStyle = if (heroDisplay) "single_button" else "tiles",
                    displayLines = if (heroDisplay) listOf(
                        StringNormalizer.localizedMap(
                            "Vaste prijs naar Brussels Airport",
                            "Prix fixe vers Brussels Airport",
                            "Fixed price to Brussels Airport",
                            "Festpreis zum Flughafen Brüssel",
                        ),
                        StringNormalizer.localizedMap(
                            "Betaal met kaart of in de taxi",
                            "Payez par carte ou dans le taxi",
                            "Pay by card or in the taxi",
                            "Zahlen Sie mit Karte oder im Taxi",
                        ),
                    ) else emptyList(),
                    bookButtonText = if (heroDisplay) StringNormalizer.localizedMap("Bestel een taxi", "Commander un taxi", "Order a taxi", "Taxi bestellen") else null,
                ),
            )
        }
        // Ids are checked against the full option list, not the currently enabled set. Any unknown
        // id rejects the whole update.
        update.enabledVehicleOptionIds?.let { ids ->
            val unknown = ids.filter { id -> vehicleOptions.none { it.id == id } }
            if (unknown.isNotEmpty()) {
                throw validationException("enabled_vehicle_option_ids" to "unknown")
            }
            // Enabled options keep the full list's order, so the order of ids and any duplicates
            // in it do not matter. An empty list enables none.
            next = next.copy(
                vehicleOptions = vehicleOptions.filter { it.id in ids },
            )
        }
        if (update.newAdminPin != null) {
            val pin = update.newAdminPin
            // Example: 123 and 123456789 fail on length, 12a4 fails on digits, and 0042 passes.
            if (pin.length !in 4..8 || !pin.all { it in '0'..'9' }) {
                throw validationException("new_admin_pin" to "4-8 digits")
            }
            this.adminPin = pin
            pinAttempts.clear() // nieuwe pincode begint met een schone lei
            val encoder = Base64.getEncoder()
            val saltText = encoder.encodeToString(salt)
            // The hash uses the companion salt, 120000 iterations and a 256-bit key, and is stored
            // in the same dollar-separated form as the default pinHash. The password buffer is
            // cleared in finally even if key derivation throws.
            val spec = PBEKeySpec(pin.toCharArray(), salt, 120_000, 256)
            val hash = try {
                encoder.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded)
            } finally {
                spec.clearPassword()
            }
            next = next.copy(admin = next.admin.copy(pinHash = "pbkdf2_sha256\$120000\$$saltText\$$hash"))
        }
        // Finishing setup resets setup info to its default. A PIN set earlier in this same update
        // already counts for the check below.
        if (update.complete == true) {
            // Afronden kan alleen met een ingestelde admin-pincode.
            if (this.adminPin == null) {
                throw validationException("new_admin_pin" to "required")
            }
            next = next.copy(setup = SetupInfo())
        }
        // The enabled-id set that getSetup reports is written only after every check above has
        // passed.
        update.enabledVehicleOptionIds?.let { enabledOptionIds = it.toSet() }
        // The version rises once per update that changed anything, for example 3 to 4. An update
        // that changes nothing keeps the version, and so the ETag.
        if (next != config) {
            config = next.copy(version = config.version + 1)
        }
        return config
    }

    override suspend fun getSetup(adminPin: String): SetupResponse {
        delay(latency)
        // Setup data, including the current config, is returned only after the same PIN check and
        // rate limit as putSetup.
        verifyAdminPin(adminPin)
        val current = config
        // The option lists are fixed, except that each vehicle option's enabled flag comes from
        // enabledOptionIds. With the defaults, the first three options are on and the estate car
        // is off.
        return SetupResponse(
            config = current,
            state = current.setup.state,
            hasAdminPin = this.adminPin != null,
            options = SetupOptions(
                layoutTemplates = layoutTemplates,
                languages = listOf("nl", "fr", "en", "de"),
                paymentMethods = listOf("in_taxi", "card_qr", "card_tap", "account"),
                qrProviders = listOf("mollie", "stripe"),
                tapProviders = listOf("demo"),
                vehicleOptions = vehicleOptions.map { SetupVehicleOption(id = it.id, label = it.label, icon = it.icon, enabled = it.id in enabledOptionIds) },
                availabilityModes = listOf("live", "zone_average", "fixed", "disabled"),
                accountAvailable = true,
            ),
        )
    }

    // --- Adressen ---------------------------------------------------------------------

    override suspend fun searchAddresses(query: String): List<AddressResult> {
        delay(latency)
        // The query is normalized the same way as the candidates. Fewer than three normalized
        // characters gives a 422 validation error.
        val needle = StringNormalizer.normalize(query)
        if (needle.length < 3) throw ApiException(ErrorCode.VALIDATION_ERROR, 422)
        // Only general places are searched here, matched in the text or the secondary line. The
        // first eight in list order are returned.
        return places.filter {
            StringNormalizer.normalize(it.text).contains(needle) || StringNormalizer.normalize(it.secondary ?: "").contains(needle)
        }.take(8)
    }

    override suspend fun searchSetupAddresses(query: String, adminPin: String): List<AddressResult> {
        delay(latency)
        // Same search as searchAddresses, but PIN-protected and with pickup points ahead of
        // general places, so they appear first.
        verifyAdminPin(adminPin)
        val needle = StringNormalizer.normalize(query)
        if (needle.length < 3) throw ApiException(ErrorCode.VALIDATION_ERROR, 422)
        return (pickupPoints + places).filter {
            StringNormalizer.normalize(it.text).contains(needle) || StringNormalizer.normalize(it.secondary ?: "").contains(needle)
        }.take(8)
    }

    // --- Ritten en betalingen ---------------------------------------------------------

    override suspend fun createQuote(request: QuoteRequest): Quote {
        delay(latency * 2)
        val now = clock.now()
        val whenAt = request.whenAt
        // A whenAt that cannot be parsed is a 422. A missing whenAt means an immediate ride.
        val requestedWhen = if (whenAt != null) {
            Formats.parseDateTime(whenAt) ?: throw ApiException(ErrorCode.VALIDATION_ERROR, 422)
        } else {
            null
        }

        val destinationKey = request.destination?.favoriteId
        val placeId = request.destination?.placeId
        // A favorite id wins over a place id. An unknown favorite or unknown place is a 404.
        val favourite = destinationKey?.let { favoriteDestinations[it] ?: throw ApiException(ErrorCode.ADDRESS_NOT_FOUND, 404) }
        // The place id is looked up only when no favorite id was given, and only in places, never
        // in pickup points.
        val place = if (destinationKey == null) {
            placeId?.let { places.firstOrNull { p -> p.placeId == it } ?: throw ApiException(ErrorCode.ADDRESS_NOT_FOUND, 404) }
        } else {
            null
        }

        val destinationText: String?
        val priceCents: Int?
        val priceIsEstimate: Boolean
        val distanceKm: Double?
        val durationMin: Int?
        when {
            // Favorites carry fixed prices, so their price is not marked as an estimate.
            favourite != null -> {
                destinationText = favourite.text; priceCents = favourite.priceCents
                distanceKm = favourite.distanceKm; durationMin = favourite.durationMin; priceIsEstimate = false
            }
            place != null -> {
                // Simple fake zone rule: the "Oostende" address is out of operating area.
                if (place.placeId == "demo-place-oostende") throw ApiException(ErrorCode.OUT_OF_AREA, 422)
                destinationText = listOfNotNull(place.text, place.secondary).joinToString(", ")
                // The place id's hash modulo 160 gives 0 to 159, so distance runs from 2.0 to 17.9
                // km. Example: remainder 50 gives 7.0 km, 4 + 15 = 19 minutes, and (450 + 1610) /
                // 10 * 10 = 2060 cents.
                val km = 2.0 + place.placeId.hashCode().mod(160) / 10.0
                distanceKm = km
                durationMin = 4 + (km * 2.2).toInt()
                priceCents = ((450 + (km * 230).toInt()) / 10) * 10 // round to €0.10
                priceIsEstimate = true
            }
            else -> {
                // A quote with no destination is allowed unless the config requires one. It then
                // has no price, distance or duration.
                if (config.destinations.required) throw ApiException(ErrorCode.VALIDATION_ERROR, 422)
                destinationText = null; priceCents = null; priceIsEstimate = false
                distanceKm = null; durationMin = null
            }
        }
        // Extra passengers or a van option increase the fare by 50 % (scripted demo surcharge)
        val fareCents = priceCents?.let {
            // Example: the Expo favourite at 2650 cents with opt_van becomes 3975, truncated to
            // 3970. A null price stays null.
            if ("opt_van" in request.vehicleOptionIds || request.passengers > 4) {
                (it * 1.5).toInt() / 10 * 10
            } else {
                it
            }
        }

        // Card methods need an amount. Without a fare, only the non-card methods remain, in config
        // order.
        val methods = config.payment.methods.filterNot { fareCents == null && (it == "card_qr" || it == "card_tap") }

        // Demo overbooking protection: on-the-hour slots to the Expo favourite are full.
        val fullyBooked = destinationKey == "fav_expo" &&
            (requestedWhen == null || requestedWhen.minute == 0)

        // Alternatives when fully booked: the basis time rounded up to 5 minutes plus quarter-hour offsets,
        // only slots more than 5 minutes ahead and not on the hour, at most 3.
        val alternatives = if (fullyBooked) {
            // For fav_expo, an immediate ride is always fully booked and starts from now plus the
            // minimum prebook lead. A chosen time is full only when it falls on the hour.
            val basis = requestedWhen ?: now.plusMinutes(config.features.prebookMinMinutes.toLong())
            val anchor = basis.withSecond(0).withNano(0)
            // Rounds up to the next multiple of five minutes. Example: 10:07 adds (5 - 2) % 5 = 3,
            // giving 10:10, while 14:00 adds 0.
            val rounded = anchor.plusMinutes(((5 - anchor.minute % 5) % 5).toLong())
            // A chosen time gets one slot before and three after, e.g. 14:00 gives 13:45, 14:15,
            // 14:30, 14:45. An immediate ride gets the rounded basis itself plus three later
            // slots.
            val offsets = if (requestedWhen != null) {
                listOf(-15L, +15L, +30L, +45L)
            } else {
                listOf(0L, 15L, 30L, 45L)
            }
            // The floor is read from the clock again. Both it and the on-the-hour filter can leave
            // fewer than three alternatives, or none.
            val floor = clock.now().plusMinutes(5L)
            offsets.map { rounded.plusMinutes(it) }
                .filter { it.isAfter(floor) && it.minute != 0 }
                .take(3)
        } else {
            emptyList()
        }

        // The quote is stored before it is returned and stays valid for ten minutes from now. An
        // unbookable quote keeps its alternatives for the 409 details built later.
        val quote = Quote(
            id = nextId("quote"),
            destinationText = destinationText,
            whenAt = requestedWhen?.let { Formats.formatIsoDateTime(it) },
            isPrebook = requestedWhen != null,
            priceCents = fareCents,
            priceIsEstimate = priceIsEstimate,
            distanceKm = distanceKm,
            durationMin = durationMin,
            // Pickup ETA only for an immediate ride.
            pickupEtaMin = if (requestedWhen == null) 4 + random.nextInt(6) else null,
            expiresAt = Formats.formatIsoDateTime(now.plusMinutes(10)),
            bookable = !fullyBooked,
            notBookableReason = if (fullyBooked) "Overbooking Protection: tijdslot volzet" else null,
            availablePaymentMethods = methods,
            notBookableCode = if (fullyBooked) "fully_booked" else null,
            alternatives = alternatives.map { AlternativeTime(Formats.formatIsoDateTime(it)) },
        )
        quotes[quote.id] = quote
        return quote
    }

    /** Starts a QR or tap payment for a quote. */
    override suspend fun createPayment(request: PaymentRequest): Payment {
        delay(latency)
        // A repeated idempotency key returns the stored payment, refreshed, before the quote is
        // checked. A retry therefore works even after the quote has expired.
        payments.values.firstOrNull { it.idempotencyKey == request.idempotencyKey }?.let { return refreshPayment(it) } // lost-response retry
        // A missing or expired quote fails with 410 QUOTE_EXPIRED.
        val quote = requireQuote(request.quoteId)
        // Other unbookable reasons are not rejected here. createBooking rejects them later.
        if (!quote.bookable && quote.notBookableCode == "fully_booked") {
            throw fullyBookedException(quote)
        }
        // A quote without a price cannot be paid by card.
        val amount = quote.priceCents ?: throw ApiException(ErrorCode.METHOD_NOT_ALLOWED_HERE, 422)

        val now = clock.now()
        val paymentId = nextId("pay")
        // Channel tap gets the terminal provider, a three-minute expiry and TapData. Every other
        // channel gets a checkout URL and five minutes, and only channel qr is later marked paid
        // automatically by refreshPayment.
        val tapTerminal = request.channel == "tap"
        val payment = Payment(
            id = paymentId,
            provider = if (tapTerminal) "demo" else "mollie",
            channel = request.channel,
            status = "pending",
            amountCents = amount,
            currency = quote.currency,
            checkoutUrl = if (tapTerminal) null else "https://kiosk.example/demo/betalen/$paymentId",
            expiresAt = Formats.formatIsoDateTime(now.plusMinutes(if (tapTerminal) 3L else 5L)),
            tap = if (tapTerminal) TapData(amount, quote.currency) else null,
        )
        // Stores the creation time, which sets the auto-pay age, and the idempotency key, which
        // lets retries find this entry.
        payments[paymentId] = PaymentEntry(
            payment = payment,
            createdAt = now,
            idempotencyKey = request.idempotencyKey,
        )
        return payment
    }

    /** Tap terminal: report the outcome of a pending payment. */
    override suspend fun reportTapResult(paymentId: String, request: TapResultRequest): Payment {
        delay(latency)
        val entry = payments[paymentId] ?: throw ApiException(ErrorCode.UNKNOWN, 404)
        // Only a pending payment changes, and its expiry is not refreshed first. Any status text
        // other than paid or cancelled becomes failed, and a finished payment is returned
        // unchanged.
        if (entry.payment.status == "pending") {
            val next = when (request.status) {
                "paid" -> "paid"
                "cancelled" -> "cancelled"
                else -> "failed"
            }
            entry.payment = entry.payment.copy(status = next)
        }
        return entry.payment
    }

    /** Payment status for polling. */
    override suspend fun getPayment(paymentId: String): Payment {
        delay(latency / 2)
        val entry = payments[paymentId] ?: throw ApiException(ErrorCode.UNKNOWN, 404)
        // Reading a payment is what advances its status, through refreshPayment.
        return refreshPayment(entry)
    }

    /** Annuleer een openstaande transactie. */
    override suspend fun cancelPayment(paymentId: String): Payment {
        delay(latency / 2)
        val entry = payments[paymentId] ?: throw ApiException(ErrorCode.UNKNOWN, 404)
        // Refreshing first means a QR payment already eight seconds old becomes paid and is not
        // cancelled.
        refreshPayment(entry)
        if (entry.payment.status == "pending") {
            entry.settled = true // keeps a later refresh from marking it paid
            entry.payment = entry.payment.copy(status = "cancelled")
        }
        return entry.payment
    }

    /** Books the quoted ride. */
    override suspend fun createBooking(request: BookingRequest): Booking {
        delay(latency * 3)
        // As in createPayment, a retry with the same key returns the stored booking, refreshed,
        // before any validation.
        bookings.values.firstOrNull { it.idempotencyKey == request.idempotencyKey }?.let { return refreshBooking(it) } // lost-response retry
        val quote = requireQuote(request.quoteId)
        val passenger = request.passenger

        // Bookability is checked before the payment method and passenger fields. Fully booked
        // gives 409 with alternatives, and any other reason gives 422.
        if (!quote.bookable) {
            throw if (quote.notBookableCode == "fully_booked") {
                fullyBookedException(quote)
            } else {
                ApiException(ErrorCode.NOT_BOOKABLE, 422)
            }
        }
        if (request.paymentMethod !in quote.availablePaymentMethods) {
            throw ApiException(ErrorCode.METHOD_NOT_ALLOWED_HERE, 422)
        }

        // Collects every missing required passenger field, so the error names all of them at once.
        // Fields configured as anything other than required are never checked.
        val fields = buildMap<String, kotlinx.serialization.json.JsonElement> {
            fun need(mode: String, value: String?, key: String) {
                if (mode == "required" && value.isNullOrBlank()) put(key, kotlinx.serialization.json.JsonPrimitive("required"))
            }
            need(config.passengerFields.name, passenger.name, "name")
            need(config.passengerFields.phone, passenger.phone, "phone")
            need(config.passengerFields.email, passenger.email, "email")
            need(config.passengerFields.roomNumber, passenger.roomNumber, "room_number")
        }
        if (fields.isNotEmpty()) {
            throw ApiException(
                code = ErrorCode.VALIDATION_ERROR,
                httpStatus = 422,
                details = kotlinx.serialization.json.buildJsonObject {
                    // The details take the form fields mapped to each missing key, with the value
                    // required.
                    put("fields", kotlinx.serialization.json.JsonObject(fields))
                },
            )
        }

        // Maps the method to the booking's payment status: paid for cards, on_account for account,
        // and not_required for any other method such as in_taxi.
        val paymentStatus = when (request.paymentMethod) {
            "card_qr", "card_tap" -> {
                // Card methods need a stored payment id whose refreshed status is paid. No id, or
                // an unknown id, gives 402; a known but unpaid payment gives 409.
                val tx = request.paymentId?.let { payments[it] }
                    ?: throw ApiException(ErrorCode.PAYMENT_REQUIRED, 402)
                if (refreshPayment(tx).status != "paid") {
                    throw ApiException(ErrorCode.PAYMENT_NOT_PAID, 409)
                }
                "paid"
            }
            "account" -> {
                // Demo: de rekening-pincode is altijd 1234.
                if (config.payment.account.pinRequired && request.accountPin != "1234") {
                    // The account PIN is compared only when the config sets pinRequired. Otherwise
                    // any value, or none, is accepted.
                    throw ApiException(ErrorCode.ACCOUNT_PIN_INVALID, 403)
                }
                "on_account"
            }
            else -> "not_required"
        }

        val now = clock.now()
        // A prebook keeps its quoted time. An immediate ride is due at now plus the quoted pickup
        // ETA, or 6 minutes when the quote has none, counted from booking time rather than quote
        // time.
        val scheduled = quote.whenAt?.let { Formats.parseDateTime(it) }
            ?: now.plusMinutes((quote.pickupEtaMin ?: 6).toLong())
        // Zescijferige boekingscode, uniek onder de bewaarde boekingen.
        var code = (100000 + random.nextInt(900_000)).toString()
        // Codes run from 100000 to 999999. A clash with any stored booking draws a new code.
        while (bookings.values.any { it.booking.code == code }) code = (100000 + random.nextInt(900_000)).toString()
        val bookingId = nextId("ride")
        val booking = Booking(
            id = bookingId,
            code = code,
            status = "booked",
            isPrebook = quote.isPrebook,
            pickupText = quote.pickupText,
            destinationText = quote.destinationText,
            pickupDue = Formats.formatIsoDateTime(scheduled),
            priceCents = quote.priceCents,
            currency = quote.currency,
            priceIsEstimate = quote.priceIsEstimate,
            paymentMethod = request.paymentMethod,
            paymentStatus = paymentStatus,
            vehicle = null,
            etaMin = null,
            trackingUrl = "https://kiosk.example/demo/volg/$code",
            // Cancellable until the ride starts (see cancelBooking).
            canCancel = true,
            passengerName = passenger.name,
            note = passenger.note,
            createdAt = Formats.formatIsoDateTime(now),
        )
        // The creation time stored here drives the dispatch timeline in refreshBooking and the
        // four-hour window in activeBookings.
        bookings[bookingId] = BookingEntry(
            booking = booking,
            createdAt = now,
            idempotencyKey = request.idempotencyKey,
        )
        return booking
    }

    /** Live status of a booking. */
    override suspend fun getBooking(bookingId: String): Booking {
        delay(latency / 2)
        // Reading a booking advances it through refreshBooking before it is returned.
        val entry = bookings[bookingId] ?: throw ApiException(ErrorCode.BOOKING_NOT_FOUND, 404)
        return refreshBooking(entry)
    }

    /** Cancels a booking that has not started yet; a paid ride is refunded. */
    override suspend fun cancelBooking(bookingId: String): Booking {
        delay(latency)
        val entry = bookings[bookingId] ?: throw ApiException(ErrorCode.BOOKING_NOT_FOUND, 404)
        // Refreshing first means the cancel decision uses the status the clock implies now.
        val current = refreshBooking(entry)
        // Rides that have started or finished cannot be cancelled. Anything else, including an
        // already cancelled booking, is rewritten as cancelled, and a paid payment becomes
        // refunded while other payment statuses are kept.
        if (current.status in setOf("onboard", "completed", "no_fare")) {
            throw ApiException(ErrorCode.CANNOT_CANCEL, 409)
        }
        entry.booking = current.copy(
            etaMin = null,
            status = "cancelled",
            paymentStatus = if (current.paymentStatus == "paid") "refunded" else current.paymentStatus,
            canCancel = false,
        )
        return entry.booking
    }

    /** Finds a booking by its code; non-digits are ignored. */
    override suspend fun lookupBooking(code: String): Booking {
        delay(latency)
        // Example: "12 34-56" becomes "123456" before comparison.
        val digits = code.filter(Char::isDigit)
        // The first booking with that code is refreshed and returned. createBooking keeps codes
        // unique, so at most one can match.
        return bookings.values.firstOrNull { it.booking.code == digits }?.let mal@{ return@mal refreshBooking(it) }
            ?: throw ApiException(ErrorCode.BOOKING_NOT_FOUND, 404)
    }

    /** Recent rides that are still running, for the kiosk screen. */
    override suspend fun activeBookings(): List<Booking> {
        delay(latency / 2)
        // When the layout hides active rides, an empty list is returned without touching any
        // booking.
        if (!config.layout.showActiveRides) return emptyList()
        // Only bookings created within the last four hours are considered.
        val cutoff = clock.now().minusHours(4)
        // Sorting happens before refreshing and filtering. The list is cut to ten only after
        // finished rides are dropped, so it holds at most ten rides still in progress.
        return bookings.values.filter { it.createdAt.isAfter(cutoff) }
            .sortedWith(OrderComparator(0))
            .map { refreshBooking(it) }
            .filter { it.status !in RideEndStatuses.END_STATUSES }
            .take(10)
            .map {
                // The booking code is hidden when the layout asks for it.
                it.copy(code = if (config.layout.activeRidesNeedCode) "" else it.code)
            }
    }

    // --- Helpers --------------------------------------------------------------------

    private fun verifyAdminPin(pin: String) {
        // With no PIN set, any input passes and no attempt is recorded.
        val expected = adminPin ?: return // geen pincode ingesteld: open
        // Rate limit: 5 mislukte pogingen per 10 minuten.
        val now = clock.now()
        // Drops failures older than ten minutes. A failure exactly ten minutes old still counts.
        while (pinAttempts.isNotEmpty() && pinAttempts.first().isBefore(now.minusMinutes(10))) pinAttempts.removeFirst()
        // While five recent failures remain, even the correct PIN is refused.
        if (pinAttempts.size >= 5) {
            // Example: failures at 10:00 to 10:04 and a try at 10:05 give 300 seconds, until the
            // 10:00 entry ages out. The floor of 1 covers the exact boundary.
            val wait = Duration.between(now, pinAttempts.first().plusMinutes(10)).seconds.coerceAtLeast(1)
            throw ApiException(
                ErrorCode.RATE_LIMITED, 429,
                details = kotlinx.serialization.json.buildJsonObject { put("retry_after_s", kotlinx.serialization.json.JsonPrimitive(wait)) },
            )
        }
        // Only wrong PINs are recorded, and a refused rate-limited call adds nothing.
        if (pin != expected) {
            pinAttempts.addLast(now)
            throw ApiException(ErrorCode.ADMIN_PIN_INVALID, 403)
        }
        // A correct PIN clears the failure history, so the count restarts from zero.
        pinAttempts.clear()
    }

    /**
     * Produces ids such as demo-quote-1, then demo-pay-2, then demo-ride-3, from the one shared
     * counter.
     */
    private fun nextId(prefix: String) = "demo-$prefix-${++idCounter}"

    private fun requireQuote(quoteId: String): Quote {
        // Unknown and expired quotes both give 410. A quote counts as expired from the exact
        // expiresAt instant onward.
        val quote = quotes[quoteId] ?: throw ApiException(ErrorCode.QUOTE_EXPIRED, 410)
        val expiry = quote.expiresAt?.let { Formats.parseDateTime(it) }
        if (expiry != null && !clock.now().isBefore(expiry)) throw ApiException(ErrorCode.QUOTE_EXPIRED, 410)
        return quote
    }

    /** Moves an immediate booking forward with the time since it was made. */
    private fun refreshBooking(entry: BookingEntry): Booking {
        var b = entry.booking
        // Only immediate rides that are not yet in an end status move forward. Prebooks stay as
        // booked.
        if (!b.isPrebook && b.status !in RideEndStatuses.END_STATUSES) {
            val elapsed = Duration.between(entry.createdAt, clock.now()).seconds
            // Under 12 seconds the booking is unchanged. From 12 seconds it is dispatched with the
            // demo vehicle and driver, and from 50 seconds it has arrived with ETA 0.
            b = when {
                elapsed >= 50 -> b.copy(
                    status = "arrived",
                    vehicle = demoVehicle,
                    driverName = demoDriver,
                    etaMin = 0,
                )
                elapsed >= 12 -> b.copy(
                    status = "dispatched",
                    vehicle = demoVehicle,
                    driverName = demoDriver,
                    etaMin = ((50L - elapsed + 9) / 10).toInt().coerceAtLeast(1),
                )
                else -> b
            }
            // The new state is written back, so later reads and cancelBooking start from it.
            entry.booking = b
        }
        return b
    }

    /** A pending QR payment is paid after 8 seconds; other pending payments expire. */
    private fun refreshPayment(entry: PaymentEntry): Payment {
        var p = entry.payment
        // Only pending payments move. A settled entry turns cancelled, a qr payment aged 8 seconds
        // or more turns paid, and otherwise reaching expiresAt turns it expired. The auto-pay
        // check runs before expiry.
        if (p.status == "pending") {
            val age = Duration.between(entry.createdAt, clock.now()).seconds
            val expiry = p.expiresAt?.let { Formats.parseDateTime(it) }
            p = when {
                entry.settled -> p.copy(status = "cancelled")
                p.channel == "qr" && age >= 8 -> p.copy(status = "paid")
                expiry != null && !clock.now().isBefore(expiry) -> p.copy(status = "expired")
                else -> p
            }
            entry.payment = p
        }
        return p
    }

    /**
     * Fixed text, price in cents, distance and duration that createQuote uses for a favorite key.
     */
    private data class FavoriteDestination(
        val text: String,
        val priceCents: Int,
        val distanceKm: Double,
        val durationMin: Int,
    )

    /**
     * Static demo data and error builders shared by all instances.
     */
    companion object {

        /**
         * Vehicle attached to a booking once it is dispatched.
         */
        private val demoVehicle = Vehicle()
        /**
         * Driver name attached together with demoVehicle at dispatch.
         */
        private const val demoDriver = "Samira Janssens"
        /**
         * The two templates that putSetup accepts and getSetup offers. Only the second id switches
         * putSetup to the single-button layout.
         */
        private val layoutTemplates = listOf(
            LayoutTemplate("demo-layout-leo", "Basislayout Voorbeeldcentrale", "#0D1B2A", "#FFB800", true),
            LayoutTemplate("demo-layout-hotel", "Hotel — één grote knop", "#16382F", "#F4C95D", false),
        )

        // Voertuigopties die de setup kan inschakelen.
        private val vehicleOptions = listOf(
            VehicleOption("opt_van", StringNormalizer.localizedMap("Minibus (tot 8 personen)", "Minibus (jusqu'à 8 personnes)", "Minibus (up to 8 people)", "Kleinbus (bis 8 Personen)"), "van"),
            VehicleOption("opt_wheelchair", StringNormalizer.localizedMap("Rolstoeltoegankelijk", "Accessible en fauteuil roulant", "Wheelchair accessible", "Rollstuhlgerecht"), "wheelchair"),
            VehicleOption("opt_child", StringNormalizer.localizedMap("Kinderzitje", "Siège enfant", "Child seat", "Kindersitz"), "child_seat"),
            VehicleOption("opt_estate", StringNormalizer.localizedMap("Break (veel bagage)", "Break (beaucoup de bagages)", "Estate car (lots of luggage)", "Kombi (viel Gepäck)"), "estate"),
        )

        /**
         * Pickup locations offered only in the setup search and accepted as pickupPlaceId.
         * createQuote does not accept them as destinations.
         */
        private val pickupPoints = listOf(
            AddressResult("demo-pickup-astoria", "Hotel Astoria", "Koningsstraat 103, 1000 Brussel"),
            AddressResult("demo-pickup-metropole", "Hotel Métropole", "De Brouckèreplein 31, 1000 Brussel"),
            AddressResult("demo-pickup-zuid", "Station Brussel-Zuid — taxistandplaats", "Fonsnylaan 47B, 1060 Sint-Gillis"),
            AddressResult("demo-pickup-uz", "UZ Brussel — onthaal", "Laarbeeklaan 101, 1090 Jette"),
        )

        /**
         * Keys match the favorite ids in defaultConfig's destinations, and prices are in cents.
         * fav_expo is the one createQuote treats as fully booked.
         */
        private val favoriteDestinations = mapOf(
            "fav_airport" to FavoriteDestination("Brussels Airport, Zaventem", 4850, 14.2, 24),
            "fav_zuid" to FavoriteDestination("Station Brussel-Zuid", 1650, 3.4, 12),
            "fav_centraal" to FavoriteDestination("Station Brussel-Centraal", 1250, 1.3, 7),
            "fav_grotemarkt" to FavoriteDestination("Grote Markt, Brussel", 1250, 1.5, 8),
            "fav_expo" to FavoriteDestination("Brussels Expo & Atomium", 2650, 8.1, 19),
            "fav_charleroi" to FavoriteDestination("Brussels South Charleroi Airport", 12900, 58.0, 55),
            "fav_uz" to FavoriteDestination("UZ Brussel, Jette", 2450, 7.6, 18),
            "fav_europa" to FavoriteDestination("Europese wijk — Schumanplein", 1450, 2.6, 10),
        )

        /** Availability rhythm: ETAs of nearby vehicles, picked by epoch second ÷ 40; null means busy. */
        private val slotPattern: List<List<Int>?> = listOf(
            listOf(4, 6, 9), listOf(3, 6, 9), listOf(5, 8), listOf(7), listOf(15),
            listOf(11, 13), listOf(4, 7, 9, 12), null, listOf(6, 9),
        )
        /**
         * Fixed salt used for every PIN hash that putSetup builds.
         */
        private val salt = "vtc-kiosk-demo-salt".toByteArray()

        // Fabrieksinstelling van een verse kiosk; de partner past ze aan via de setup.
        val defaultConfig = KioskConfig(
            kiosk = KioskIdentity(id = "demo", name = "Lobby Hotel Astoria", locationType = "hotel"),
            branding = Branding(
                welcomeTitle = StringNormalizer.localizedMap("Een taxi nodig?", "Besoin d'un taxi ?", "Need a taxi?", "Taxi gesucht?"),
                welcomeSubtitle = StringNormalizer.localizedMap("Bestel hier je taxi. Het duurt een minuut.", "Commandez votre taxi ici. Cela prend une minute.", "Order your taxi here. It takes a minute.", "Bestellen Sie Ihr Taxi hier. Es dauert eine Minute."),
            ),
            languages = Languages(enabled = listOf("nl", "fr", "en", "de")),
            pickup = Pickup(
                addressText = "Koningsstraat 103, 1000 Brussel",
                label = StringNormalizer.localizedMap(
                    "Hotel Astoria — hoofdingang",
                    "Hôtel Astoria — entrée principale",
                    "Hotel Astoria — main entrance",
                    "Hotel Astoria — Haupteingang",
                ),
            ),
            features = Features(prebook = true, showPrice = true),
            destinations = Destinations(
                favorites = listOf(
                    Favorite("fav_airport", StringNormalizer.localizedMap("Brussels Airport", "Brussels Airport", "Brussels Airport", "Flughafen Brüssel"), StringNormalizer.localizedMap("Zaventem", "Zaventem", "Zaventem", "Zaventem"), "plane"),
                    Favorite("fav_zuid", StringNormalizer.localizedMap("Brussel-Zuid", "Bruxelles-Midi", "Brussels-South", "Brüssel-Süd"), StringNormalizer.localizedMap("Station, Eurostar", "Gare, Eurostar", "Station, Eurostar", "Bahnhof, Eurostar"), "train"),
                    Favorite("fav_centraal", StringNormalizer.localizedMap("Brussel-Centraal", "Bruxelles-Central", "Brussels-Central", "Brüssel-Zentral"), StringNormalizer.localizedMap("Station", "Gare", "Station", "Bahnhof"), "train"),
                    Favorite("fav_grotemarkt", StringNormalizer.localizedMap("Grote Markt", "Grand-Place", "Grand-Place", "Grand-Place"), StringNormalizer.localizedMap("Centrum", "Centre-ville", "City centre", "Stadtzentrum"), "city"),
                    Favorite(
                        "fav_expo",
                        StringNormalizer.localizedMap("Brussels Expo", "Brussels Expo", "Brussels Expo", "Brussels Expo"),
                        StringNormalizer.localizedMap("Atomium, Heizel", "Atomium, Heysel", "Atomium, Heysel", "Atomium, Heysel"),
                        "event",
                    ),
                    Favorite("fav_europa", StringNormalizer.localizedMap("Europese wijk", "Quartier européen", "European Quarter", "Europaviertel"), StringNormalizer.localizedMap("Schumanplein", "Rond-point Schuman", "Schuman", "Schuman"), "city"),
                    Favorite("fav_uz", StringNormalizer.localizedMap("UZ Brussel", "UZ Brussel", "UZ Brussel", "UZ Brussel"), StringNormalizer.localizedMap("Ziekenhuis, Jette", "Hôpital, Jette", "Hospital, Jette", "Krankenhaus, Jette"), "hospital"),
                    Favorite("fav_charleroi", StringNormalizer.localizedMap("Charleroi Airport", "Aéroport de Charleroi", "Charleroi Airport", "Flughafen Charleroi"), StringNormalizer.localizedMap("Brussels South", "Brussels South", "Brussels South", "Brussels South"), "plane"),
                ),
            ),
            passengerFields = PassengerFields(
                name = "required", phone = "required", email = "optional",
                roomNumber = "optional",
            ),
            vehicleOptions = vehicleOptions.take(3),
            payment = PaymentConfig(
                methods = listOf(
                    "in_taxi", "card_qr",
                    "card_tap", "account",
                ),
                qrProvider = "mollie", tapProvider = "demo",
                account = AccountConfig(
                    label = StringNormalizer.localizedMap("Op rekening van het hotel", "Sur le compte de l'hôtel", "On the hotel's account", "Auf Rechnung des Hotels"),
                    pinRequired = true,
                ),
            ),
            confirmation = Confirmation(
                receipt = ReceiptConfig(
                    headerLines = listOf("Voorbeeldcentrale", "02 123 45 67"),
                    footerLines = listOf("Bedankt en goede reis!"),
                    showTrackingQr = true,
                ),
                returnHomeSeconds = 24,
            ),
            printer = PrinterConfig(),
            idle = Idle(),
            privacyNotice = StringNormalizer.localizedMap(
                "We gebruiken je naam en nummer alleen voor deze rit.",
                "Nous utilisons votre nom et votre numéro uniquement pour cette course.",
                "We only use your name and number for this ride.",
                "Wir verwenden Ihren Namen und Ihre Nummer nur für diese Fahrt.",
            ),
            support = Support(phone = "02 123 45 67"),
            // Standaard-pincode "1234".
            admin = AdminConfig("pbkdf2_sha256\$120000\$dnRjLWtpb3NrLWRlbW8tc2FsdA==\$m3bmw63sk/0Jpba1ekUaDiKVw05dLV4clcPFQkSjw6M=", 10),
            setup = SetupInfo(),
            layout = Layout(background = LayoutBackground()),
            availability = AvailabilityConfig("live", 5),
        )

        /**
         * The details list each of the quote's alternatives as an object with a when field. An
         * empty array is sent when there are none.
         */
        private fun fullyBookedException(quote: Quote): ApiException = ApiException(
            code = ErrorCode.FULLY_BOOKED,
            httpStatus = 409,
            details = kotlinx.serialization.json.buildJsonObject {
                put("alternatives", kotlinx.serialization.json.JsonArray(quote.alternatives.map {
                    kotlinx.serialization.json.buildJsonObject { put("when", kotlinx.serialization.json.JsonPrimitive(it.whenAt)) }
                }))
            },
        )

        /**
         * Builds 422 details of the form fields mapped to key and reason, with one entry per pair.
         */
        private fun validationException(vararg fields: Pair<String, String>): ApiException = ApiException(
            code = ErrorCode.VALIDATION_ERROR,
            httpStatus = 422,
            details = kotlinx.serialization.json.buildJsonObject {
                put("fields", kotlinx.serialization.json.buildJsonObject {
                    for ((key, value) in fields) put(key, kotlinx.serialization.json.JsonPrimitive(value))
                })
            },
        )

        /**
         * General addresses used as quote destinations and in both address searches. createQuote
         * refuses the demo-place-oostende entry as out of area.
         */
        val places = listOf(
            AddressResult("demo-place-louiza", "Louizalaan 120", "1050 Elsene"),
            AddressResult("demo-place-tourtaxis", "Tour & Taxis", "Havenlaan 86C, 1000 Brussel"),
            AddressResult("demo-place-flagey", "Flageyplein", "1050 Elsene"),
            AddressResult("demo-place-ulb", "ULB Campus Solbosch", "Franklin Rooseveltlaan 50, 1050 Brussel"),
            AddressResult("demo-place-vub", "VUB Campus Etterbeek", "Pleinlaan 2, 1050 Elsene"),
            AddressResult("demo-place-noord", "Station Brussel-Noord", "Vooruitgangstraat 76, 1030 Schaarbeek"),
            AddressResult("demo-place-luxemburg", "Station Brussel-Luxemburg", "Luxemburgplein, 1050 Elsene"),
            AddressResult("demo-place-saintluc", "Cliniques universitaires Saint-Luc", "Hippokrateslaan 10, 1200 Sint-Lambrechts-Woluwe"),
            AddressResult("demo-place-koekelberg", "Basiliek van Koekelberg", "Basiliekvoorplein 1, 1083 Ganshoren"),
            AddressResult("demo-place-docks", "Docks Bruxsel", "Lambermontlaan 1, 1000 Brussel"),
            AddressResult("demo-place-nieuwstraat", "Nieuwstraat", "1000 Brussel"),
            AddressResult("demo-place-ter-kameren", "Ter Kamerenbos", "1000 Brussel"),
            AddressResult("demo-place-tervuren", "AfricaMuseum", "Leuvensesteenweg 13, 3080 Tervuren"),
            AddressResult("demo-place-waterloo", "Leeuw van Waterloo", "Route du Lion 1815, 1420 Braine-l'Alleud"),
            AddressResult("demo-place-leuven", "Station Leuven", "Martelarenplein 16, 3000 Leuven"),
            AddressResult("demo-place-mechelen", "Grote Markt Mechelen", "2800 Mechelen"),
            AddressResult("demo-place-antwerpen", "Station Antwerpen-Centraal", "Koningin Astridplein 27, 2018 Antwerpen"),
            AddressResult("demo-place-oostende", "Zeedijk Oostende", "8400 Oostende"),
            AddressResult("demo-place-stefania", "Stefaniaplein 12", "1050 Elsene"),
            AddressResult("demo-place-kunstberg", "Kunstberg", "1000 Brussel"),
        )
    }
}
