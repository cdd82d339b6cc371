package be.zallelin.kiosk.kiosk

/** The admin panel's screens; CLOSED means the panel is not shown. */
enum class AdminScreen { CLOSED, PIN, NO_PIN, MENU, PRINTER }
