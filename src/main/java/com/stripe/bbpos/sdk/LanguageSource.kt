package com.stripe.bbpos.sdk

/** Where the language of a reader message comes from; no caller names a constant yet. */
enum class LanguageSource
