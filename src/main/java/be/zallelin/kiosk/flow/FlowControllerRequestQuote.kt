package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.QuoteRequest
import kotlinx.coroutines.flow.update

/**
 * Requests the quote. A not-bookable quote branches to its outcome (fully booked with time
 * slots, out of area) and drops the quote; otherwise the quote is stored, quoting is cleared and
 * the chosen payment method is kept only if it is still available, then the quote is committed
 * when requested and bookable.
 */
internal suspend fun FlowController.requestQuote(
    api: KioskApi,
    request: QuoteRequest,
    thenCommit: Boolean,
    asap: Boolean,
) {
    try {
        val quote = api.createQuote(request)
        val bookable = quote.bookable
        val code = quote.notBookableCode
        // Both branches need bookable false; a not-bookable quote with any other code is stored
        // below but never committed.
        if (!bookable && code == "fully_booked") {
            mutableState.update {
                val times = upcomingTimeSlots(quote.alternatives.mapNotNull { alternative -> alternative.whenAt })
                it.copy(quote = null, fullyBooked = FullyBooked(times, asap, false), quoteLoading = false)
            }
            return
        }
        if (!bookable && code == "out_of_area") {
            mutableState.update { it.copy(quote = null, quoteError = ErrorCode.OUT_OF_AREA, quoteLoading = false) }
            return
        }
        mutableState.update {
            // Availability is computed against the new quote, since the old quote in state may
            // offer different methods.
            val available = availablePaymentMethods(it.copy(quote = quote))
            val current = it.method
            // A previously chosen method the new quote no longer offers is cleared, so the user
            // must pick again.
            val kept = if (current != null && available.contains(current)) current else null
            it.copy(
                quote = quote,
                quoteLoading = false,
                method = kept,
            )
        }
        // confirmQuote runs only after the quote is in state, because it works from the stored
        // quote.
        if (thenCommit && bookable) confirmQuote()
    } catch (e: ApiException) {
        if (e.code == ErrorCode.FULLY_BOOKED) {
            // A fully-booked error carries time-slot alternatives; show them as for a fully-booked quote.
            mutableState.update {
                it.copy(
                    quoteLoading = false,
                    fullyBooked = FullyBooked(upcomingTimeSlots(e.alternatives), asap, false),
                )
            }
        } else {
            mutableState.update { it.copy(quoteLoading = false, quoteError = e.code) }
        }
    }
}
