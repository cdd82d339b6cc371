package com.stripe.hardware.status

/** One reboot of the reader: whether it worked and why it was done. */
data class ReaderRebootAttempt(
    val success: Boolean,
    val cause: RebootCause,
)
