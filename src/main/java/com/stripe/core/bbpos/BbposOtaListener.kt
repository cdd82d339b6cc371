package com.stripe.core.bbpos

import com.stripe.core.hardware.updates.ReaderUpdateListener
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import javax.inject.Provider

/**
 * Listener of the reader SDK's over-the-air update events, passing them on to [updateListener].
 * Platform subclasses may add their own logging.
 */
open class BbposOtaListener(
    protected val updateListener: ReaderUpdateListener,
    protected val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    protected val shouldUploadBbposDebugLog: Provider<Boolean>,
)
