package com.stripe.hardware.manualentry

/** A screen model of manual card entry: CVV, ZIP code or a failure. */
sealed class ManualEntryModel
