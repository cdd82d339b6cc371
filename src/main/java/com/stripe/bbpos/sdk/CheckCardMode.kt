package com.stripe.bbpos.sdk

/** How the reader waits for a card (swipe, insert, tap); no caller names a constant yet. */
enum class CheckCardMode
