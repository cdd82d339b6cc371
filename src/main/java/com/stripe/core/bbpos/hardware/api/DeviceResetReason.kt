package com.stripe.core.bbpos.hardware.api

/** Why the reader reset; no caller names a constant yet. */
enum class DeviceResetReason
