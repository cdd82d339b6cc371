package com.stripe.core.bbpos

import com.stripe.core.hardware.updates.ReaderUpdateListener
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import javax.inject.Provider

/**
 * Listener for various OTA events.
 *
 * It extends the [BbposOtaListener] and can override any functions there if necessary for debug logs.
 */
class AndroidBbposOtaListener(
    updateListener: ReaderUpdateListener,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    shouldUploadBbposDebugLog: Provider<Boolean>
) : BbposOtaListener(updateListener, logger, shouldUploadBbposDebugLog)
