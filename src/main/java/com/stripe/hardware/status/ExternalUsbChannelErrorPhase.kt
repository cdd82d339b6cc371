package com.stripe.hardware.status

/** The channel operation an [ExternalUsbChannelError] happened in. */
enum class ExternalUsbChannelErrorPhase {
    Read,
    Write,
    Disconnect,
}
