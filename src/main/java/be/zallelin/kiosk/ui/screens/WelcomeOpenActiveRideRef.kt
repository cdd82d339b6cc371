package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.flow.FlowController
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class WelcomeOpenActiveRideRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, FlowController::class.java, "openActiveRide", "openActiveRide(Lbe/zallelin/kiosk/data/Booking;)V", 0),
    Function1<Booking, Any?> {
    // Opening a ride from the welcome screen jumps straight to RIDE.
    override fun invoke(p1: Booking) { (receiver as FlowController).openActiveRide(p1) }
}
