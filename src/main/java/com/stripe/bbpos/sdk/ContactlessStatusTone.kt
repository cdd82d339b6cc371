package com.stripe.bbpos.sdk

/** A tone the reader asks for during a contactless read; no caller names a constant yet. */
enum class ContactlessStatusTone
