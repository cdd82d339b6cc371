package com.stripe.core.bbpos.hardware.api

/** How amount entry on the reader ended; no caller names a constant yet. */
enum class AmountInputResult
