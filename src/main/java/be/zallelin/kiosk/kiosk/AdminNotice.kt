package be.zallelin.kiosk.kiosk

/** Feedback the admin panel shows after an action. */
enum class AdminNotice {
    TEST_PRINT_OK,
    TEST_PRINT_FAILED,
    CONFIG_RELOADED,
    CONFIG_FAILED,
    RELEASED,
    RELEASE_FAILED,
    USB_REQUESTED,
    NO_USB_PRINTER,
    WIPE_FAILED,
    WIPE_USE_SETTINGS,
}
