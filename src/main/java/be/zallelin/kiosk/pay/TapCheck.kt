package be.zallelin.kiosk.pay

/** The device and setup checks a tap provider reports through [TapRequirement]. */
enum class TapCheck {
    SDK_BUNDLED,
    ANDROID_13,
    GMS,
    NFC_PRESENT,
    NFC_ON,
    NOT_ROOTED,
    DEVELOPER_OPTIONS_OFF,
    LOCATION_PERMISSION,
    LOCATION_ON,
    RELEASE_BUILD,
    MOLLIE_APP_INSTALLED,
    SUMUP_SDK_ACCESS,
    QR_ONLY,
}
