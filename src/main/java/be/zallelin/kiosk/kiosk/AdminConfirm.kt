package be.zallelin.kiosk.kiosk

/** A confirmation the admin panel is waiting for; the *_FINAL stages are the second press. */
enum class AdminConfirm { UNPAIR, RELEASE, RELEASE_FINAL, WIPE, WIPE_FINAL }
