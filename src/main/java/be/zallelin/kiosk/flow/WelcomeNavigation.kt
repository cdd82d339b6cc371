package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.Booking

/** The ways out of the welcome screen. */
interface WelcomeNavigation {
    fun startNow()
    fun startPrebook()
    fun startOrder()
    fun startLookup()
    fun openActiveRide(booking: Booking)
}
