package com.stripe.bbpos.sdk

/** A message the reader asks the app to show; no caller names a constant yet. */
enum class DisplayText
