package be.zallelin.kiosk.kiosk

/** Default time source for the admin controller, in milliseconds. */
internal val ClockSource: () -> Long = { System.currentTimeMillis() }
