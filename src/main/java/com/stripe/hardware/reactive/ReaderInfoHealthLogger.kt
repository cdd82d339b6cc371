package com.stripe.hardware.reactive

import com.stripe.loggingmodels.Outcome

/** Reports health metrics of reader-info requests. */
interface ReaderInfoHealthLogger {
    fun onEvent(event: Event)

    sealed interface Event {
        /** One reader-info request: how long it took and how it ended. */
        data class RequestReaderInfo(val durationMillis: Long, val outcome: Outcome) : Event
    }
}
