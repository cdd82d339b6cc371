package com.stripe.hardware.status

/** A failure of the external USB channel the reader talks over. */
sealed class ExternalUsbChannelError(message: String) : ReaderException(message) {
    class UnknownError(message: String) : ExternalUsbChannelError(message)

    class InvalidPacketSize(message: String) : ExternalUsbChannelError(message)

    class InvalidCompletionBlock(message: String) : ExternalUsbChannelError(message)

    /** A read, write or disconnect that did not finish in time. */
    class TimeoutError(val phase: ExternalUsbChannelErrorPhase, message: String) : ExternalUsbChannelError(message)

    /** Data that could not be read or written. */
    class DataError(val phase: ExternalUsbChannelErrorPhase, message: String) : ExternalUsbChannelError(message)
}
