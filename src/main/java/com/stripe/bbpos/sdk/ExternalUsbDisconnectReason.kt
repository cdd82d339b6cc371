package com.stripe.bbpos.sdk

/** Why the reader SDK's external USB channel went down. */
enum class ExternalUsbDisconnectReason {
    EXTERNAL_USB_DISCONNECT_REASON_UNKNOWN,
    READER_DISCONNECTED,
    STAND_DISCONNECTED,
    REQUESTED,
    READER_RESET,
    READ_ERROR,
    WRITE_ERROR,
}
