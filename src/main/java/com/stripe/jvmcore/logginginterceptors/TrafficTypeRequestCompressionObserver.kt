/*
 * Turns an HTTP client's reports on request body compression into log lines and failure reports. A
 * successful compression is logged at info level only when logSuccess is set. A failed one is
 * always logged at error level with its throwable. It is then passed to the failure reporter with
 * the service and method taken from the request's TrafficType tag.
 */
package com.stripe.jvmcore.logginginterceptors

import com.stripe.jvmcore.client.RequestCompressionObserver
import com.stripe.jvmcore.traffictype.TrafficType
import com.stripe.logwriter.PlatformLogWriter
import okhttp3.Request

/**
 * logSuccess decides only the success path. failureReporter is called once per failed compression.
 */
class TrafficTypeRequestCompressionObserver(
    private val logSuccess: Boolean,
    private val failureReporter: RequestCompressionFailureReporter
) : RequestCompressionObserver {

    override fun onRequestCompressed(
        request: Request,
        originalBytes: Long,
        compressedBytes: Long
    ) {
        // When logSuccess is false, this returns before building the message, so the success path
        // costs nothing.
        if (!logSuccess) return
        runObserverCallback {
            PlatformLogWriter.i(
                "RequestCompression",
                buildMessage(
                    request = request,
                    originalBytes = originalBytes,
                    compressedBytes = compressedBytes,
                    action = "compressed request body"
                )
            )
        }
    }

    override fun onRequestCompressionFailed(
        request: Request,
        originalBytes: Long,
        compressedBytes: Long,
        throwable: Throwable
    ) {
        // The tag is read outside the guarded blocks. A request with no TrafficType tag gives
        // null, and service and method are then reported as null.
        val trafficType = request.tag(TrafficType::class.java)

        runObserverCallback {
            PlatformLogWriter.e(
                "RequestCompression",
                buildMessage(
                    request = request,
                    originalBytes = originalBytes,
                    compressedBytes = compressedBytes,
                    action = "failed to compress request body"
                ),
                throwable
            )
        }

        // Reporting has its own guard, apart from the logging block. A throw from the log writer
        // still lets the failure reach the reporter.
        runObserverCallback {
            failureReporter.reportFailure(
                service = trafficType?.service,
                method = trafficType?.method,
                originalBytes = originalBytes,
                compressedBytes = compressedBytes,
                throwable = throwable
            )
        }
    }

    /**
     * One line naming the request, what happened to its body, and the byte counts.
     */
    private fun buildMessage(
        request: Request,
        originalBytes: Long,
        compressedBytes: Long,
        action: String
    ): String = "$action: ${request.method} ${request.url} ($originalBytes bytes -> $compressedBytes bytes)"

    /**
     * Failures of logging and reporting are ignored, so they never reach the request.
     */
    private fun runObserverCallback(block: () -> Unit) {
        // Catching Throwable swallows Errors as well as Exceptions raised by the block.
        try {
            block()
        } catch (e: Throwable) {
            // failures of the callback are ignored
        }
    }
}
