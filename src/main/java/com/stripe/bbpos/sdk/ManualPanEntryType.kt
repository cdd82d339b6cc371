package com.stripe.bbpos.sdk

/** How the reader asks for a keyed card number; no caller names a constant yet. */
enum class ManualPanEntryType
