package com.stripe.core.bbpos.hardware.api

/** The reader's battery state in a low-battery report; no caller names a constant yet. */
enum class BatteryStatus
