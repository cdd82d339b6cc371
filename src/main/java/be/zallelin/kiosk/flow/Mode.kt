package be.zallelin.kiosk.flow

/** Ride now, or a prebooking at a chosen time. */
enum class Mode {
    NOW,
    PREBOOK,
}
