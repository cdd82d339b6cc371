package com.stripe.bbpos.sdk

/** Where the PIN is entered; no caller names a constant yet. */
enum class PinEntrySource
