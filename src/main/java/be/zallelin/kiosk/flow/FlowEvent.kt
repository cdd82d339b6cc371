package be.zallelin.kiosk.flow

import java.time.LocalDateTime

/** Input events of the flow screens that [FlowController.onEvent] handles. */
sealed interface FlowEvent {
    /** A new prebook date and time, in the kiosk's zone. */
    data class SetBookingDate(val dateTime: LocalDateTime) : FlowEvent
}
