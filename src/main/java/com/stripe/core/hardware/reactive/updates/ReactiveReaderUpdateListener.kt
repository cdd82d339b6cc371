package com.stripe.core.hardware.reactive.updates

import com.stripe.core.hardware.updates.ReaderUpdateListener
import kotlinx.coroutines.CoroutineScope

/**
 * The [ReaderUpdateListener] the reader adapters share, run in [scope]; no caller names an update
 * callback yet.
 */
class ReactiveReaderUpdateListener(
    private val scope: CoroutineScope,
) : ReaderUpdateListener
