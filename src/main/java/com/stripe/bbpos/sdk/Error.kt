package com.stripe.bbpos.sdk

/** An error the reader reports; no caller names a constant yet. */
enum class Error
