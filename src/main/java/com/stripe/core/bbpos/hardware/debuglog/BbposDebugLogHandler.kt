/*
 * Turns a map of reader debug-log fields into one line of text. It then sends that line either to
 * the terminal logger or only to the local Android log, depending on a flag read for each message.
 */
package com.stripe.core.bbpos.hardware.debuglog

import com.stripe.core.bbpos.hardware.BBPOSLogHelper
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.AndroidLog
import javax.inject.Provider

class BbposDebugLogHandler(
    loggerFactory: LoggerFactory,
    private val shouldUploadGenericDebugLog: Provider<Boolean>,
) {

    companion object {
        private const val TAG = "BbposDebugLogHandler"
    }

    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        loggerFactory.create(BbposDebugLogHandler::class)

    fun constructGenericDebugLogMessage(debugLogMap: Map<String, Any>): String =
        "BbposDebugLog: ${BBPOSLogHelper.toLogString(debugLogMap)}"

    fun handle(debugLogMap: Map<String, Any>?) {
        if (debugLogMap == null) {
            AndroidLog.w(TAG, "BbposDebugLog: null")
        } else {
            val message = constructGenericDebugLogMessage(debugLogMap)
            // The provider is queried on every call, so a change to the flag applies to the next
            // message without rebuilding the handler.
            if (shouldUploadGenericDebugLog.get()) {
                logger.d(message)
            } else {
                AndroidLog.d(TAG, message)
            }
        }
    }
}
