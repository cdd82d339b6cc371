package com.stripe.hardware.status

/**
 * A failure the reader reports; [ExternalUsbChannelError] is the kind the external USB channel
 * raises.
 */
abstract class ReaderException(message: String?) : Exception(message)
