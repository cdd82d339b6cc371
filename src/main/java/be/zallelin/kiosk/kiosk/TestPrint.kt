package be.zallelin.kiosk.kiosk

/** Progress of the wizard's test print. */
enum class TestPrint { IDLE, PRINTING, OK, FAILED }
