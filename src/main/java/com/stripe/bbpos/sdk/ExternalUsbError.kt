package com.stripe.bbpos.sdk

/** A failure the reader SDK reports on its external USB channel. */
enum class ExternalUsbError {
    EXTERNAL_USB_ERROR_UNKNOWN,
    INVALID_PACKET_SIZE,
    INVALID_COMPLETION_BLOCK,
    READ_DATA_TIMEOUT,
    WRITE_DATA_TIMEOUT,
    DISCONNECT_TIMEOUT,
    READ_DATA_ERROR,
    WRITE_DATA_ERROR,
}
