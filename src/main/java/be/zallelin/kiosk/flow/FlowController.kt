package be.zallelin.kiosk.flow

import android.os.SystemClock
import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.BookingRequest
import be.zallelin.kiosk.data.DefaultValueProvider
import be.zallelin.kiosk.data.DestinationRef
import be.zallelin.kiosk.data.EmptyPhone
import be.zallelin.kiosk.data.FieldMode
import be.zallelin.kiosk.data.InvalidPhone
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.Passenger
import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.data.PaymentMethodNames
import be.zallelin.kiosk.data.PhoneNumbers
import be.zallelin.kiosk.data.PhoneTooLong
import be.zallelin.kiosk.data.PhoneTooShort
import be.zallelin.kiosk.data.Quote
import be.zallelin.kiosk.data.QuoteRequest
import be.zallelin.kiosk.data.PassengerFieldModes
import be.zallelin.kiosk.data.RideEndStatuses
import be.zallelin.kiosk.data.ValidPhoneNumber
import be.zallelin.kiosk.data.VehicleOption
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.pay.TapPaymentRouter
import be.zallelin.kiosk.print.PrinterManager
import app.messages.Formats
import app.messages.LanguageLookup

import java.time.Duration
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns the kiosk [FlowState] and everything that mutates it. The UI only
 * reads [state] and calls the plain methods below.
 */
class FlowController(
    private val scope: CoroutineScope,
    private val liveConfig: StateFlow<KioskConfig>,
    private val apiProvider: () -> KioskApi,
    internal val paymentService: TapPaymentRouter,
    internal val printService: PrinterManager,
) : WelcomeNavigation {
    private val idGenerator: () -> String = { DefaultValueProvider.shortId() }

    /** Retries the booking request that failed on the network; run by the error screen's Retry. */
    var pendingRetry: (() -> Unit)? = null

    @JvmField
    internal val mutableState = MutableStateFlow(
        FlowState(lang = io.ktor.util.pipeline.DefaultLanguage.of(liveConfig.value)),
    )
    val stateFlow: StateFlow<FlowState> = mutableState.asStateFlow()
    val state: FlowState get() = mutableState.value

    // Config snapshot, re-synced from liveConfig when a flow starts or the kiosk resets.
    internal val mutableConfig = MutableStateFlow(liveConfig.value)
    val config: StateFlow<KioskConfig> = mutableConfig.asStateFlow()
    private val currentState get() = mutableState.value

    /**
     * elapsedRealtime is monotonic, so wall-clock changes do not affect idle timing.
     */
    internal var lastActivityTime = SystemClock.elapsedRealtime()

    /**
     * Past the welcome screen, config only changes when startFlow, openLookup or reset copy
     * liveConfig. Between those points liveConfig updates are not seen here.
     */
    init {
        // The welcome screen takes a config as soon as it loads (pairing, polling), not only at the next reset.
        scope.launch { liveConfig.collect { if (state.step == Step.WELCOME) mutableConfig.value = it } }
        scope.launch {
            config.collect {
                if (state.step == Step.WELCOME &&
                    state.lang != io.ktor.util.pipeline.DefaultLanguage.of(it)) {
                    // Correct locale as soon as config loads
                    mutableState.update { it.copy(lang = io.ktor.util.pipeline.DefaultLanguage.of(config.value)) }
                }
            }
        }
        scope.launch { ticker() }
    }

    /** 1 Hz loop driving the attract screen, the idle warning and the confirmation countdown. */
    internal suspend fun runTicker() {
        delay(1_000)
        while (true) {
            val s = state
            val idle = (SystemClock.elapsedRealtime() - lastActivityTime) / 1000
            // Floors keep a misconfigured timeout from resetting the kiosk every few seconds.
            val idleSeconds = config.value.idle.timeoutSeconds.coerceAtLeast(15)
            when {
                // WELCOME and CONFIRMATION are matched first, so their timers run regardless of
                // submitting.
                s.step == Step.WELCOME -> {
                    // Idle slideshow
                    val attractSeconds = config.value.idle.attractSeconds.coerceAtLeast(10)
                    if (!s.attract && idle >= attractSeconds) mutableState.update { it.copy(attract = true) }
                    // Relaxed inactivity timer (reset to primary language)
                    if (s.lang != io.ktor.util.pipeline.DefaultLanguage.of(config.value) && idle >= idleSeconds) mutableState.update {
                        it.copy(
                            lang = io.ktor.util.pipeline.DefaultLanguage.of(config.value)
                        )
                    }
                }
                s.step == Step.CONFIRMATION -> {
                    val c = s.returnCountdown
                    if (c != null) {
                        // Each tick lowers the countdown. Going from 1 to 0 resets instead, so a
                        // countdown of 5 shows 5, 4, 3, 2, 1 and then returns to welcome.
                        if (c - 1 <= 0) reset() else mutableState.update { it.copy(returnCountdown = c - 1) }
                    }
                }
                // Never reset while something is in flight.
                !s.submitting -> if (s.step != Step.PAYMENT || !(s.pay is PaymentAwaitingCard ||
                    s.pay is QrCode || s.pay is PaymentProcessing || s.pay is PaymentApproved ||
                    s.pay is PaymentDeclined ||
                    s.pay is PaymentFinalizing)
                ) {
                    if (!s.lookupBusy && !s.cancelBusy) {
                        // Idle-warning, then return to the welcome screen.
                        val w = s.idleWarning
                        when {
                            // Same countdown pattern over WARNING_SECONDS. touch() clears the
                            // warning, which stops the reset.
                            w != null -> if (w - 1 <= 0) reset() else mutableState.update {
                                it.copy(
                                    idleWarning = w - 1
                                )
                            }

                            // Starts the warning only when none is running, since the branch above
                            // handles an active one.
                            idle >= idleSeconds -> mutableState.update { it.copy(idleWarning = WARNING_SECONDS) }
                        }
                    } else lastActivityTime = SystemClock.elapsedRealtime()
                } else lastActivityTime = SystemClock.elapsedRealtime()
                else -> lastActivityTime = SystemClock.elapsedRealtime()
            }
            delay(1_000)
        }
    }

    // ---- Navigation ------------------------------------------------------

    /** Starts a new booking in the given mode; with [askMode] the customer picks the mode first. */
    fun startFlow(mode: Mode = Mode.NOW, askMode: Boolean = false) {
        // Synced before touch() and stepsFor() so the new flow's steps follow the latest config.
        mutableConfig.value = liveConfig.value  // sync config
        touch()
        val lang = currentState.lang
        val whenAt = if (mode == Mode.PREBOOK) defaultPrebookTime() else null
        val base = FlowState(mode = mode, whenAt = whenAt, lang = lang, askedMode = askMode)
        val first = stepsFor(base).first()
        val next = base.copy(step = first)
        mutableState.value = next
        // No next() leads into a first SUMMARY step, so the quote is requested here.
        if (first == Step.SUMMARY) requestQuote()
    }

    /** Ride now, when the config offers it. */
    override fun startNow() {
        if (!config.value.features.bookNow) return
        startFlow(Mode.NOW)
    }

    /** Prebook, when the config offers it. */
    override fun startPrebook() {
        if (!config.value.features.prebook) return
        startFlow(Mode.PREBOOK)
    }

    /** Book: with both modes offered the customer picks one; with one, that one starts. */
    override fun startOrder() {
        // Apply whatever config is published before the mode choice runs.
        mutableConfig.value = liveConfig.value
        val now = config.value.features.bookNow
        val prebook = config.value.features.prebook
        when {
            now && prebook -> startFlow(Mode.NOW, askMode = true)
            now -> startFlow(Mode.NOW)
            prebook -> startFlow(Mode.PREBOOK)
        }
    }

    /**
     * Opens an active ride from the welcome screen; when the layout wants the code typed, or the
     * ride has none, through the lookup form instead.
     */
    override fun openActiveRide(booking: Booking) {
        if (currentState.step != Step.WELCOME) return
        mutableConfig.value = liveConfig.value
        touch()
        if (config.value.layout.activeRidesNeedCode || booking.code.isBlank()) {
            mutableState.value = FlowState(step = Step.LOOKUP, lang = currentState.lang)
            return
        }
        mutableState.value = FlowState(step = Step.RIDE, lang = currentState.lang, booking = booking)
        // Only keep polling rides that have not ended yet.
        if (booking.status !in RideEndStatuses.END_STATUSES) startBookingPoll(booking.id, true)
    }

    fun goToStep(step: Step) {
        touch()
        val s = currentState
        // Steps outside this flow are ignored, and PAYMENT and CONFIRMATION cannot be left by
        // jumping.
        if (step !in stepsFor(s) || s.step == Step.PAYMENT || s.step == Step.CONFIRMATION) return
        mutableState.update { it.copy(step = step, error = null) }
    }

    fun back() {
        touch()
        val s = currentState
        when (s.step) {
            Step.PAYMENT -> leavePayment()
            Step.DESTINATION -> {
                if (s.search.open) closeSearch()
                else goToPreviousStep(Step.DESTINATION)
            }
            // WELCOME and CONFIRMATION have no back.
            Step.WELCOME, Step.CONFIRMATION -> return
            Step.LOOKUP -> reset()
            Step.RIDE -> reset()
            Step.DETAILS -> when {
                s.activeField != null -> mutableState.update { it.copy(activeField = null) }
                else -> {
                    goToPreviousStep(Step.DETAILS)
                }
            }

            else -> goToPreviousStep(s.step)
        }
    }

    /** Jump back to the first step of the current booking. */
    fun leavePayment() {
        touch()
        val s = currentState
        // No-op while a booking is submitting or a payment is finalizing, so nothing is cancelled
        // mid-completion.
        if (s.submitting || s.pay is PaymentFinalizing) return
        cardPaymentJob?.cancel()
        cardPaymentJob = null
        // Cancels the server-side payment left pending by the aborted payment screen.
        pendingPaymentId?.let { cancelPaymentQuietly(it) }
        pendingPaymentId = null
        // Cleared so the next card payment starts with a new key.
        cardPaymentKey = null
        val steps = stepsFor(s)
        mutableState.update {
            it.copy(
                step = steps.first(),
                method = if (Step.PAY_METHOD in steps) null else it.method,
                pay = PaymentIdle,
                error = null,
            )
        }
    }

    // ---- Mutations -------------------------------------------------------

    fun setLanguage(lang: Lang) {
        // Languages not enabled in config are ignored.
        if (lang in LanguageLookup.parseLanguages(config.value.languages.enabled))
            mutableState.update { it.copy(lang = lang) }
    }

    fun setMode(mode: Mode) {
        val s = currentState
        if (s.step != Step.MODE) return
        // Reject modes the config disabled.
        if (mode == Mode.NOW && !config.value.features.bookNow) return
        if (mode == Mode.PREBOOK && !config.value.features.prebook) return
        touch()
        val updated = s.copy(
            mode = mode,
            whenAt = if (mode == Mode.PREBOOK) s.whenAt ?: defaultPrebookTime() else null,
            quote = null,
            quoteError = null,
            fullyBooked = null,
        )
        val updatedSteps = stepsFor(updated)
        // If MODE is absent, indexOf gives -1 and this lands on the first step.
        val nextStep = updatedSteps.getOrNull(updatedSteps.indexOf(Step.MODE) + 1) ?: Step.SUMMARY
        mutableState.value = updated.copy(step = nextStep)
        if (nextStep == Step.SUMMARY) requestQuote()
    }

    /** Pick a destination; this closes any open search and advances. */
    fun setDestination(destination: FlowMarker) {
        // The quote is dropped because its price depends on the destination.
        searchJob?.cancel()
        mutableState.update {
            it.copy(destination = destination, search = SearchState(), quote = null, quoteError = null)
        }
        next()
    }

    /** Toggles a vehicle option; only options the current configuration offers can be toggled. */
    fun toggleVehicle(vehicle: VehicleOption) {
        val id = vehicle.id
        touch()
        if (config.value.vehicleOptions.any { it.id == id }) {
            mutableState.update {
                val ids = it.vehicleOptionIds
                // A second click removes the id. The quote is cleared so one computed for the
                // previous option set is not kept.
                it.copy(vehicleOptionIds = if (ids.contains(id)) ids - id else ids + id, quote = null)
            }
        }
    }

    fun setSearchQuery(query: String) {
        touch()
        // Input is capped at 80 chars. Fewer than 3 non-blank chars opens the search with no
        // request and clears old results.
        val q = query.take(80)
        // The earlier search is cancelled so its late results cannot replace newer ones.
        searchJob?.cancel()
        if (q.trim().length < 3) {
            mutableState.update { it.copy(search = SearchState(open = true, query = q)) }
            return
        }
        mutableState.update {
            it.copy(
                search = it.search.copy(
                    open = true,
                    query = q,
                    loading = true,
                    error = null
                )
            )
        }
        val api = apiProvider()
        searchJob = scope.launch { SetSearchQueryBlock(api, q, this@FlowController)(this) }
    }

    fun closeSearch() {
        searchJob?.cancel()
        mutableState.update { it.copy(search = SearchState()) }
    }

    fun setFocusedField(key: PassengerField?) {
        touch()
        mutableState.update { it.copy(activeField = key) }
    }

    /** Set one passenger-field value and drop its error. */
    fun updateFieldValue(field: PassengerField, value: String) {
        touch()
        val max = when (field) {
            PassengerField.PHONE -> 20
            PassengerField.EMAIL -> 100
            PassengerField.NAME -> 60
            PassengerField.REFERENCE -> 40
            PassengerField.ROOM_NUMBER -> 10
            PassengerField.NOTE -> 140
        }
        // Longer input is cut silently to the field's limit.
        val v = value.take(max)
        mutableState.update {
            it.copy(
                fields = it.fields + (field to v),
                fieldErrors = it.fieldErrors - field,
            )
        }
    }

    fun setPrebookTime(time: ZonedDateTime) {
        touch()
        mutableState.update {
            it.copy(
                whenAt = clampToSlot(
                    time,
                ),
                quote = null,
            )
        }
    }

    fun onEvent(event: FlowEvent) {
        when (event) {
            is FlowEvent.SetBookingDate -> setPrebookTime(event.dateTime.atZone(Formats.BRUSSELS))
        }
    }

    /** Adds a digit to the account PIN, at most eight; each edit clears the wrong-PIN flag. */
    fun enterPinDigit(digit: Char) {
        touch()
        val pin = currentState.pay as? AccountPin ?: return
        if (digit in '0'..'9' && pin.entry.length < 8) {
            mutableState.update { it.copy(pay = AccountPin(pin.entry + digit, false)) }
        }
    }

    fun deletePinDigit() {
        touch()
        val pin = currentState.pay as? AccountPin ?: return
        mutableState.update { it.copy(pay = AccountPin(pin.entry.dropLast(1), false)) }
    }

    /** Keeps the booking: closes the cancel prompt. */
    fun keepBooking() {
        touch()
        mutableState.update { it.copy(cancelConfirm = false) }
    }

    /** Stays in the booking: closes the start-over prompt. */
    fun cancelRestart() {
        touch()
        mutableState.update { it.copy(restartConfirm = false) }
    }

    /** Runs, once, the retry a failed booking request left, after clearing its error. */
    fun retry() {
        touch()
        val action = pendingRetry
        pendingRetry = null
        mutableState.update { it.copy(error = null) }
        action?.invoke()
    }

    // ---- Advance / create the booking -------------------------------------

    /** Completes the current step and moves to the next one; the last step confirms the quote. */
    fun next() {
        touch()
        if (!isStepComplete(currentState)) return
        when (currentState.step) {
            Step.DETAILS -> {
                // Leaving the passenger details: validate every visible, filled field.
                val errors = mutableMapOf<PassengerField, FieldError>()
                for (k in visiblePassengerFields()) {
                    val mode = PassengerFieldModes.modeOfField(config.value.passengerFields, k)
                    // Hidden fields are never validated. Empty fields fail only when REQUIRED.
                    val raw = currentState.fields[k].orEmpty().trim()
                    if (raw.isEmpty()) {
                        if (mode == FieldMode.REQUIRED) errors[k] = FieldError.REQUIRED
                        continue
                    }
                    when (k) {
                        PassengerField.PHONE -> when (PhoneNumbers.parseNumber(
                            PhoneNumbers.findCountry(
                                currentState.phoneCountry
                            ), raw
                        )) {
                            is ValidPhoneNumber -> {}
                            EmptyPhone ->
                                if (mode == FieldMode.REQUIRED) errors[k] = FieldError.REQUIRED

                            PhoneTooShort -> errors[k] = FieldError.PHONE_SHORT
                            PhoneTooLong -> errors[k] = FieldError.PHONE_LONG
                            InvalidPhone -> errors[k] = FieldError.PHONE_INVALID
                        }

                        PassengerField.EMAIL -> if (!EMAIL_PATTERN.matches(raw)) errors[k] =
                            FieldError.EMAIL_INVALID

                        else -> {}
                    }
                }
                // Written even when empty, so errors from an earlier attempt are cleared.
                mutableState.update {
                    it.copy(
                        fieldErrors = errors,
                        activeField = errors.keys.firstOrNull()
                    )
                }
                if (errors.isNotEmpty()) return
            }

            // Re-clamped on leaving because the earliest allowed time moves forward as time
            // passes.
            Step.WHEN -> mutableState.update {
                it.copy(
                    whenAt = clampToSlot(it.whenAt ?: defaultPrebookTime())
                )
            }

            else -> {}
        }
        val steps = stepsFor(currentState)
        val idx = steps.indexOf(currentState.step)
        // A current step missing from the step list, for example after a config change, does
        // nothing.
        if (idx < 0) return
        // End of flow -> confirm & book.
        if (idx == steps.lastIndex) {
            confirmQuote()
            return
        }
        val next = steps[idx + 1]
        mutableState.update {
            it.copy(
                step = next,
                requoted = false,
                activeField = if (next == Step.DETAILS && it.fields.values.all { v -> v.isBlank() })
                    visiblePassengerFields().firstOrNull() else null,
            )
        }
        if (next == Step.SUMMARY) requestQuote()
    }

    fun confirmQuote() {
        val quote = currentState.quote
        if (quote == null) {
            requestQuote(); return
        }
        if (isQuoteExpired(quote)) {
            mutableState.update { it.copy(step = Step.SUMMARY) }
            requestQuote(force = true); return
        }
        // Null when two or more methods are offered and none is chosen. Then nothing happens.
        val method = resolvePaymentMethod(currentState)
        if (method != null) {
            mutableState.update { it.copy(method = method, error = null) }
            when (method) {
                "card_qr" -> {
                    startCardPayment("card_qr", reuseKey = false); return
                }

                "card_tap" -> {
                    startCardPayment("card_tap", reuseKey = false); return
                }

                "account" -> if (config.value.payment.account.pinRequired) {  // Only when the PIN confirm is enabled.
                    mutableState.update {
                        it.copy(step = Step.PAYMENT, pay = AccountPin())
                    }; return
                }
                else -> {}
            }
            createBooking()
        }
    }

    /** Shows the fully-booked panel with up to three alternative times. */
    fun showFullyBooked(times: List<String>, closed: Boolean) {
        mutableState.update {
            it.copy(
                step = Step.SUMMARY,
                quote = null,
                quoteLoading = false,
                quoteError = null,
                requoted = false,
                fullyBooked = FullyBooked(upcomingTimeSlots(times), it.mode == Mode.NOW, closed),
                refundNotice = it.refundNotice || closed,
                pay = PaymentIdle,
                submitting = false,
                error = null,
            )
        }
        lastActivityTime = SystemClock.elapsedRealtime()
    }

    /** Shows the confirmation for a created booking, starts polling it and prints the ticket if configured. */
    internal fun onBookingConfirmed(booking: Booking) {
        // Kept only while optional fields are shown. The same value is passed on to printing.
        val passengers = if (PassengerFieldModes.optionalMode(config.value.passengerFields).visible) currentState.passengers else null
        val lang = currentState.lang
        val mode = currentState.mode
        cardPaymentJob = null
        pendingPaymentId = null
        requestKey = null
        cardPaymentKey = null
        selectedMethod = null
        // The state is replaced wholesale, so only mode, language and passengers carry over.
        mutableState.value = FlowState(
            step = Step.CONFIRMATION,
            mode = mode,
            lang = lang,
            passengers = passengers ?: 1,
            booking = booking,
            returnCountdown = config.value.confirmation.returnHomeSeconds.coerceAtLeast(5),
        )
        lastActivityTime = SystemClock.elapsedRealtime()
        startBookingPoll(booking.id, false)
        if (config.value.confirmation.printReceipt) startPrint(passengers)
    }

    // ---- Payment -----

    internal var requestKey: String? = null
    internal var searchJob: Job? = null
    internal var requestQuoteJob: Job? = null
    internal var cardPaymentJob: Job? = null

    /** Requests a fresh quote for the current destination, time and options. */
    fun requestQuote(force: Boolean = false) {
        // A new quote means a new booking request, so the idempotency key is dropped. The previous
        // quote job is cancelled so its late answer cannot overwrite this one.
        requestKey = null; requestQuoteJob?.cancel()
        val s = currentState
        val place = s.destination.let {
            when (it) {
                is PickedFavorite -> DestinationRef(favoriteId = it.favoriteId)
                is Place -> DestinationRef(placeId = it.placeId)
                else -> null
            }
        }
        // The time is sent only for PREBOOK.
        val whenIso = if (s.mode == Mode.PREBOOK) s.whenAt?.let { Formats.formatIsoDateTime(it) } else null
        val request = QuoteRequest(
            destination = place,
            whenAt = whenIso,
            passengers = s.passengers,
            luggage = s.luggage,
            vehicleOptionIds = s.vehicleOptionIds.toList(),
        )
        mutableState.update {
            it.copy(
                quote = null,
                quoteLoading = true,
                quoteError = null,
                requoted = force,
                fullyBooked = null,
            )
        }
        val api = apiProvider()
        requestQuoteJob = scope.launch {
            requestQuote(api, request, false, s.mode == Mode.NOW)
        }
    }

    /**
     * Starts a card payment for the current quote. With [reuseKey] the existing
     * card payment key is kept if there is one.
     */
    fun startCardPayment(method: String, reuseKey: Boolean) {
        val quote = currentState.quote ?: return
        cardPaymentJob?.cancel()
        // Only a reuseKey retry with an existing key keeps it. Every other start gets a fresh key.
        if (!reuseKey || cardPaymentKey == null) cardPaymentKey = idGenerator()
        // Safe: assigned just above when null.
        val key = cardPaymentKey!!
        val demoteOnSuccess = method == "card_tap"
        mutableState.update {
            it.copy(
                pay = PaymentAwaitingCard, step = Step.PAYMENT, error = null,
            )
        }
        val api = apiProvider()
        cardPaymentJob = scope.launch {
            runStartCardPayment(api, quote, demoteOnSuccess, key)
        }
    }

    /**
     * Counts down the QR payment on screen and polls its status until it is no
     * longer pending; a payment still pending at expiry is reported as expired.
     */
    internal suspend fun runQr(api: KioskApi, payment: Payment): Payment {
        var current = payment
        while (true) {
            // Computed before the status check so the expiry test uses the same instant. Each loop
            // shows two countdown ticks (2 s) per status poll.
            val remaining = paymentSecondsLeft(current)
            if (current.status != "pending") return current
            if (remaining <= 0) {
                // One last status read at expiry. If it fails, the last known payment is judged
                // instead.
                current = runCatching { api.getPayment(current.id) }.getOrDefault(current)
                return if (current.status == "pending") current.copy(status = "expired") else current
            }
            mutableState.update { it.copy(pay = QrCode(current, remaining)) }
            delay(1_000)
            // Only touches the screen if it still shows this QR. Another action may have replaced
            // pay during the delay.
            mutableState.update { s ->
                val qr = s.pay as? QrCode
                if (qr != null) s.copy(pay = QrCode(qr.payment, (remaining - 1).coerceAtLeast(0))) else s
            }
            delay(1_000)
            try {
                // Only ApiException is swallowed. Any other exception ends runQr.
                current = api.getPayment(current.id)
            } catch (e: ApiException) {
                // Keep the last known payment and poll again.
            }
        }
    }

    /** Seconds until the payment expires, between 0 and 3600; 600 when it has no expiry. */
    fun paymentSecondsLeft(payment: Payment): Int {
        val expires = Formats.parseDateTime(payment.expiresAt) ?: return 600
        // A past expiry gives 0, and anything beyond an hour shows as 3600.
        return Duration.between(ZonedDateTime.now(Formats.BRUSSELS), expires).seconds.coerceIn(0L, 3600L).toInt()
    }

    /** Starts polling the booking's status in the background, replacing any earlier poll. */
    internal fun startBookingPoll(bookingId: String, continueToPrint: Boolean) {
        bookingPollJob?.cancel()
        val api = apiProvider()
        bookingPollJob = scope.launch {
            StartBookingPollBlock(continueToPrint, api, bookingId, this@FlowController)(this)
        }
    }

    fun createBooking(paymentId: String? = null, pin: String? = null) {
        val quoteId = currentState.quote?.id ?: return
        val method = currentState.method ?: return
        // The same key is reused by every createBooking retry until requestQuote,
        // onBookingConfirmed or reset clears it.
        // A key left by an earlier attempt means this one repeats a request that failed.
        val repeated = requestKey != null
        val key = requestKey ?: idGenerator().also { requestKey = it }
        //Field Values go to the Passenger model
        val phoneNumber = fieldValue(PassengerField.PHONE)?.let { ph ->
            (PhoneNumbers.parseNumber(PhoneNumbers.findCountry(currentState.phoneCountry), ph) as? ValidPhoneNumber)?.e164
        }
        val passenger = Passenger(
            name = fieldValue(PassengerField.NAME),
            phone = phoneNumber,
            email = fieldValue(PassengerField.EMAIL),
            roomNumber = fieldValue(PassengerField.ROOM_NUMBER),
            reference = fieldValue(PassengerField.REFERENCE),
            note = fieldValue(PassengerField.NOTE),
        )
        val request = BookingRequest(
            quoteId, passenger, method, paymentId, lang = currentState.lang.code,
            accountPin = pin, idempotencyKey = key,
        )
        mutableState.update { it.copy(submitting = true, error = null) }
        val api = apiProvider()
        // Replaces any earlier booking request in flight.
        bookingJob?.cancel()
        bookingJob = scope.launch { createBookingFlow(api, request, paymentId, pin, repeated) }
    }

    fun isStepComplete(state: FlowState): Boolean {
        // While submitting, no step counts as complete, which blocks next().
        if (state.submitting) return false
        return when (state.step) {
            Step.DESTINATION -> state.destination != null
            Step.WHEN -> state.whenAt != null
            Step.SUMMARY -> {
                val q = state.quote
                q?.bookable == true && state.fullyBooked == null && !state.quoteLoading &&
                        availablePaymentMethods(state).isNotEmpty()
            }

            Step.PAY_METHOD -> resolvePaymentMethod(state) != null
            else -> true
        }
    }

    /**
     * Cancelling also requires the booking's status to not be an ended one.
     */
    fun canCancelBooking(state: FlowState): Boolean =
        config.value.features.cancel && state.booking?.canCancel == true &&
            state.booking.status !in RideEndStatuses.END_STATUSES

    // ---- Helpers ---------------------------------------------------------

    /** The (trimmed) field value, or null if hidden or empty. */
    private fun fieldValue(key: PassengerField): String? {
        // Hidden fields are never sent, even if a value was typed earlier.
        if (!PassengerFieldModes.modeOfField(config.value.passengerFields, key).visible) return null
        return currentState.fields[key]?.trim()?.ifEmpty { null }
    }

    /**
     * Payment methods offered for [state]: the quote's methods (or the site's), limited
     * to known methods that are usable on this kiosk, in the site's order.
     */
    fun availablePaymentMethods(state: FlowState): List<String> {
        val quote = state.quote
        val methods = quote?.availablePaymentMethods ?: config.value.payment.methods
        val site = config.value.payment.methods
        val enabled = methods.filter { it in PaymentMethodNames.METHODS }
            .filter { it != "card_tap" || paymentService.isSupported(config.value.payment.tapProvider) }
            .filter { it != "card_qr" || config.value.payment.qrProvider != null }
        // Ordered by position in the site's method list. A method missing from that list gets
        // index -1 and sorts before the listed ones.
        return enabled.sortedWith { a, b -> site.indexOf(a).compareTo(site.indexOf(b)) }
    }

    /** The chosen payment method if still available, else the only available one, else null. */
    fun resolvePaymentMethod(s: FlowState): String? {
        val methods = availablePaymentMethods(s)
        // The earlier choice if still offered, else the sole method, else null for zero or
        // several.
        return s.method?.takeIf { it in methods } ?: methods.singleOrNull()
    }

    /** Steps available for this booking, in display order. */
    fun stepsFor(state: FlowState): List<Step> = buildList {
        if (state.askedMode) add(Step.MODE)
        if (config.value.destinations.favorites.isNotEmpty() || config.value.destinations.freeSearch) add(Step.DESTINATION)
        if (state.mode == Mode.PREBOOK) add(Step.WHEN)
        if (PassengerFieldModes.optionalMode(config.value.passengerFields).visible ||
            PassengerFieldModes.requiredMode(config.value.passengerFields).visible ||
            config.value.vehicleOptions.isNotEmpty()
        ) add(
            Step.OPTIONS
        )
        // SUMMARY is always present, so first() and lastIndex on this list never see an empty
        // list.
        add(Step.SUMMARY)
        if (visiblePassengerFields().isNotEmpty()) add(Step.DETAILS)
        // This depends on the quote's payment methods, so PAY_METHOD can appear or disappear once
        // a quote arrives. Step lists computed before and after a quote may differ.
        if (availablePaymentMethods(state).size > 1) add(Step.PAY_METHOD)
    }

    /** Visible passenger fields, in [PassengerField] order. */
    fun visiblePassengerFields(): List<PassengerField> = PassengerField.entries.filter {
        PassengerFieldModes.modeOfField(config.value.passengerFields, it).visible
    }

    /** Up to 3 *distinct* upcoming slots strictly after now, soonest first. */
    fun upcomingTimeSlots(times: List<String>): List<ZonedDateTime> {
        val now = ZonedDateTime.now(Formats.BRUSSELS)
        // Unparseable times are dropped, and the same instant in different offsets counts once.
        return times.mapNotNull(Formats::parseDateTime).filter { it.isAfter(now) }
            .distinctBy { it.toInstant() }.sortedWith { a, b -> a.compareTo(b) }.take(3)
    }

    /** Prebook default: now + the configured lead minutes, rounded up to the next 5-min slot. */
    fun defaultPrebookTime(): ZonedDateTime {
        val rawMinutes = config.value.features.prebookMinMinutes.coerceAtLeast(0)
        val t = ZonedDateTime.now(Formats.BRUSSELS).plusMinutes(rawMinutes.toLong())
        val floor = t.withSecond(0).withNano(0)
        val remainder = (5 - (floor.minute % 5)) % 5
        // On an exact slot boundary with seconds left over, move on to the next slot.
        val keep = remainder != 0 || (t.second <= 0 && t.nano <= 0)
        // Worked example with 30 lead minutes: 10:02:15 becomes 10:32:15, floors to 10:32 and
        // rounds up by 3 to 10:35. 10:35:20 moves on to 10:40. Exactly 10:35:00.000 stays at
        // 10:35.
        return floor.plusMinutes(if (keep) remainder.toLong() else 5)
    }

    /** Latest prebook time: now plus the configured days, floored to 5 minutes. */
    fun maxPrebookTime(): ZonedDateTime {
        val days = config.value.features.prebookMaxDays.coerceAtLeast(1)
        val t = ZonedDateTime.now(Formats.BRUSSELS).plusDays(days.toLong()).withSecond(0).withNano(0)
        // Example: a result of 14:23 floors to 14:20.
        return t.minusMinutes((t.minute % 5).toLong())
    }

    /** Floors [time] to 5 minutes and clamps it between the earliest and latest prebook times. */
    internal fun clampToSlot(time: ZonedDateTime): ZonedDateTime {
        val min = defaultPrebookTime()
        val max = maxPrebookTime()
        val floor =
            time.withSecond(0).withNano(0).let { it.minusMinutes((it.minute % 5).toLong()) }
        // min is checked first, so it wins if the lead time exceeds the max days.
        return when {
            floor.isBefore(min) -> min
            floor.isAfter(max) -> max
            else -> floor
        }
    }

    fun isQuoteExpired(q: Quote): Boolean {
        val exp = Formats.parseDateTime(q.expiresAt) ?: return false
        // With the 20 s margin, a quote expiring at 12:00:00 counts as expired from 11:59:40. An
        // unparseable expiry never expires.
        return !ZonedDateTime.now(Formats.BRUSSELS).isBefore(exp.minusSeconds(AUTO_RETRY_MARGIN))
    }

    fun touch() {
        lastActivityTime = SystemClock.elapsedRealtime()
        // State is only updated when something changes, which avoids needless emissions every
        // touch.
        if (currentState.idleWarning != null || currentState.attract)
            mutableState.update { it.copy(idleWarning = null, attract = false) }
        if (currentState.step == Step.CONFIRMATION && currentState.returnCountdown != null)
            // Any interaction on the confirmation screen restarts its countdown.
            mutableState.update { it.copy(returnCountdown = config.value.confirmation.returnHomeSeconds.coerceAtLeast(5)) }
    }

    internal fun cancelPaymentQuietly(id: String) {
        val api = apiProvider(); scope.launch { cancelPaymentQuietlyRequest(api, id) }
    }

    internal var pendingPaymentId: String? = null
    internal var cardPaymentKey: String? = null
    internal var bookingJob: Job? = null
    internal var bookingPollJob: Job? = null
    internal var printJob: Job? = null
    internal var submitLookupJob: Job? = null
    internal var selectedMethod: String? = null
    private fun startPrint(ticketNumber: Int?) {
        val booking = currentState.booking ?: return
        // No second print while one is running.
        if (currentState.print == PrintState.PRINTING) return
        val lang = currentState.lang
        // Snapshot, so printing uses the config as it was when the print started.
        val config = config.value
        mutableState.update { it.copy(print = PrintState.PRINTING) }
        printJob = scope.launch { runStartPrint(booking, config, lang, ticketNumber) }
    }

    fun printAgain() {
        touch()
        if (currentState.step != Step.CONFIRMATION && currentState.step != Step.RIDE) return
        // A number is passed only on CONFIRMATION.
        val number = if (currentState.step == Step.CONFIRMATION &&
            PassengerFieldModes.optionalMode(config.value.passengerFields).visible
        ) currentState.passengers else null
        startPrint(number)
    }

    fun goToPreviousStep(step: Step) {
        val steps = stepsFor(currentState)
        val idx = steps.indexOf(step)
        // From the first step, or one not in the list, back leaves the flow.
        if (idx > 0) mutableState.update { it.copy(step = steps[idx - 1], error = null) } else reset()
    }

    // ---- My bookings -----------------------------------------------------

    /** Looks up the booking for the typed 6-character code. */
    fun submitLookup() {
        touch()
        val code = currentState.lookupCode
        // Exactly 6 characters, and one lookup at a time.
        if (code.length != 6 || currentState.lookupBusy) return
        mutableState.update { it.copy(lookupBusy = true, lookupError = null) }
        val api = apiProvider()
        submitLookupJob = scope.launch { runSubmitLookup(api, code) }
    }

    /** Open the lookup screen. */
    override fun startLookup() {
        mutableConfig.value = liveConfig.value  // sync config
        touch()
        val lang = currentState.lang
        mutableState.value =
            FlowState(step = Step.LOOKUP, lang = lang)

    }

    /** Confirm a cancellation of the current booking. */
    fun confirmCancel() {
        touch()
        val booking = currentState.booking
        if (booking == null || currentState.cancelBusy) return

        mutableState.update { it.copy(cancelBusy = true) }
        val api = apiProvider()
        // Stored in submitLookupJob so reset() also cancels the cancellation call.
        submitLookupJob = scope.launch { confirmCancelBooking(api, booking) }
    }

    fun dismissError() {
        mutableState.update { it.copy(error = null) }
    }

    fun requestRestart() {
        // Welcome has nothing to go back above.
        if (currentState.step == Step.WELCOME) return
        // Nothing to do while a booking or payment is being completed.
        if (currentState.submitting || currentState.pay is PaymentFinalizing) return
        // These screens leave at once. Booking steps ask first through exitPrompt.
        if (currentState.step in listOf(Step.LOOKUP, Step.RIDE, Step.CONFIRMATION)) reset()
        // Inside a booking, ask before leaving.
        else
            mutableState.update {
                it.copy(
                    restartConfirm = true
                )
            }
    }

    fun reset() {
        // Read before state and jobs are cleared. A displayed QR payment wins over
        // pendingPaymentId.
        val pid = (currentState.pay as? QrCode)?.payment?.id ?: pendingPaymentId

        // Stop other background processes
        listOf(
            searchJob,
            requestQuoteJob,
            cardPaymentJob,
            bookingJob,
            bookingPollJob,
            printJob,
            submitLookupJob
        ).forEach { it?.cancel() }
        searchJob = null; requestQuoteJob = null; cardPaymentJob = null
        bookingJob = null; bookingPollJob = null; printJob = null; submitLookupJob = null

        // The pending payment is cancelled only when selectedMethod is unset.
        if (pid != null && selectedMethod == null) cancelPaymentQuietly(pid)
        pendingPaymentId = null; requestKey = null; cardPaymentKey = null
        selectedMethod = null

        // Re-sync config.
        mutableConfig.value = liveConfig.value
        // A fresh state drops all passenger data, and the language returns to the config default.
        val initialState = FlowState(lang = io.ktor.util.pipeline.DefaultLanguage.of(mutableConfig.value))

        // Reset state to default
        mutableState.value = initialState
        lastActivityTime = SystemClock.elapsedRealtime()
    }
    private companion object {
        // A quote counts as expired this many seconds before its expiry time.
        const val AUTO_RETRY_MARGIN = 20L
        const val WARNING_SECONDS = 15      // final idle-warning countdown
        // Email format accepted for the EMAIL field.
        val EMAIL_PATTERN =
            Regex("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)+$")
    }
}
