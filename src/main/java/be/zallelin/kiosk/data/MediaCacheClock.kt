package be.zallelin.kiosk.data

/** Default clock for [MediaCache]: wall time in milliseconds. */
internal val mediaCacheClock: () -> Long = System::currentTimeMillis
