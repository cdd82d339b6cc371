package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.RideEndStatuses
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowState
import be.zallelin.kiosk.flow.Step
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class WelcomeOpenActiveRideRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, FlowController::class.java, "openActiveRide", "openActiveRide(Lbe/zallelin/kiosk/data/Booking;)V", 0),
    Function1<Booking, Unit> {
    // Opening a ride from the welcome screen jumps straight to RIDE.
    override fun invoke(p1: Booking) {
        val c = receiver as FlowController
        val s = c.mutableState
        // Does nothing unless the current step is WELCOME; config refresh and touch() are skipped
        // too.
        if (c.state.step != Step.WELCOME) return
        // Apply whatever config is published before the ride screen opens.
        c.mutableConfig.value = c.configFlow.value
        c.touch()
        // Without a reference, or when configured to, go through the lookup form instead.
        if (c.config.activeRide.alwaysLookup || p1.reference.isBlank()) {
            // The lookup state keeps only the language; the passed booking is dropped here.
            s.value = FlowState(step = Step.LOOKUP, lang = c.state.lang)
            return
        }
        // Only this path stores the booking, and polling below starts after the state change.
        s.value = FlowState(step = Step.RIDE, lang = c.state.lang, booking = p1)
        // Only keep polling rides that have not ended yet.
        if (!RideEndStatuses.statuses.contains(p1.status)) {
            c.startBookingPoll(p1.id, true)
        }
    }
}
