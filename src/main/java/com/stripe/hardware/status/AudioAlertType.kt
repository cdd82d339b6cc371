package com.stripe.hardware.status

/** A tone the reader asks the app to play; no caller names one yet. */
enum class AudioAlertType
