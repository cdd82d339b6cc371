package com.stripe.hardware.status

/** The reader's battery state in a low-battery report; no caller names a state yet. */
enum class ReaderBatteryStatus
