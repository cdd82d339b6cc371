package com.stripe.hardware.status

/** Why the reader rebooted; no caller names a cause yet. */
enum class RebootCause
