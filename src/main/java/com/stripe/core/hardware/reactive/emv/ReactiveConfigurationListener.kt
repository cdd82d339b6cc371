package com.stripe.core.hardware.reactive.emv

import kotlinx.coroutines.CoroutineScope

/**
 * Hears the reader's configuration results for the reader adapters, run in [appScope]; no caller
 * names a callback yet.
 */
class ReactiveConfigurationListener(
    private val appScope: CoroutineScope,
)
