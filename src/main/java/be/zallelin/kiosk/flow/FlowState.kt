package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.data.Quote
import be.zallelin.kiosk.i18n.Lang
import java.time.ZonedDateTime

/**
 * Everything the flow screen renders.
 *
 * @param step the current flow step.
 * @param mode immediate (NOW) vs scheduled.
 * @param lang the active language for all copy.
 * @param askedMode whether the mode choice is still to be asked.
 * @param destination the picked destination; null until one is chosen.
 * @param search the live autocomplete panel — see [SearchState].
 * @param whenAt the chosen scheduled pickup time.
 * @param fields the passenger field values.
 * @param phoneCountry the country for the phone field.
 * @param pay the payment result — see [FlowResult].
 * @param print the card print sub-state — see [PrintState].
 * @param returnCountdown seconds left before the automatic return, else null.
 * @param lookupCode the digits typed in the lookup sheet.
 * @param lookupBusy true while a lookup is in flight.
 * @param lookupError the lookup failure (null = none).
 * @param lookupRetryAfter the retry cooldown seconds, or null.
 * @param lookupForRide which variant of the lookup sheet is shown.
 * @param attract true while the idle attract carousel runs.
 */
data class FlowState(
    val step: Step = Step.WELCOME,
    val mode: Mode = Mode.NOW,
    val lang: Lang,
    val askedMode: Boolean = true,

    val destination: FlowMarker? = null,
    val search: SearchState = SearchState(),

    val whenAt: ZonedDateTime? = null,
    val passengers: Int = 1,
    val luggage: Int = 0,
    /** Toggled vehicle options. */
    val vehicleOptionIds: Set<String> = emptySet(),
    val quote: Quote? = null,
    val quoteLoading: Boolean = false,
    val quoteError: ErrorCode? = null,
    val requoted: Boolean = false,
    /** Set when no slot is available — see [FullyBooked]. */
    val fullyBooked: FullyBooked? = null,
    /** Shows the "payment refunded" notice on the blocker copy. */
    val refundNotice: Boolean = false,

    val fields: Map<PassengerField, String> = emptyMap(),
    val phoneCountry: String = "BE",
    val fieldErrors: Map<PassengerField, FieldError> = emptyMap(),
    val activeField: PassengerField? = null,

    val method: String? = null,
    val pay: FlowResult = PaymentIdle,
    /** What the card reader shows during a tap payment. */
    val readerState: ReaderState = ReaderState.Idle,
    /** Debounce latch while a booking submit is in flight. */
    val submitting: Boolean = false,
    val error: FlowError? = null,

    val booking: Booking? = null,
    val print: PrintState = PrintState.IDLE,
    val returnCountdown: Int? = null,

    // Look-up-my-ride sheet.
    val lookupCode: String = "",
    val lookupBusy: Boolean = false,
    val lookupError: ErrorCode? = null,
    val lookupRetryAfter: Int? = null,
    val lookupForRide: Boolean = true,
    val cancelConfirm: Boolean = false,
    val cancelBusy: Boolean = false,
    /** Idle pre-warning seconds left, or null. */
    val idleWarning: Int? = null,
    /** "Start over?" confirm shown. */
    val restartConfirm: Boolean = false,
    /** True while the idle attract carousel runs. */
    val attract: Boolean = false,
) {
    /** This state with [method] chosen (the Java screen actions can't call copy by name). */
    fun withMethod(method: String?): FlowState = copy(method = method)

    /** This state switched to prebooking at [time]. */
    fun withPrebookTime(time: ZonedDateTime): FlowState = copy(mode = Mode.PREBOOK, whenAt = time)
}
