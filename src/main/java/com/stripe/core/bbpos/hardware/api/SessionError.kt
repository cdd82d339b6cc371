package com.stripe.core.bbpos.hardware.api

/** A failure of the reader session; no caller names a constant yet. */
enum class SessionError
