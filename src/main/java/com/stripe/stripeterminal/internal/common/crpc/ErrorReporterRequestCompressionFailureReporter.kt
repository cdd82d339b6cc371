/*
 * Forwards each request-compression failure to the error reporter. The service, method, original
 * and compressed byte counts, and the throwable are wrapped in a
 * RequestCompressionFailureException, which is passed to reportError.
 */
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.jvmcore.logginginterceptors.RequestCompressionFailureReporter
import com.stripe.stripeterminal.internal.common.log.ErrorReporter

internal class ErrorReporterRequestCompressionFailureReporter(
  private val errorReporter: ErrorReporter,
) : RequestCompressionFailureReporter {
  override fun reportFailure(
    service: String?,
    method: String?,
    originalBytes: Long,
    compressedBytes: Long,
    throwable: Throwable,
  ) {
    errorReporter.reportError(
      RequestCompressionFailureException(
        service,
        method,
        originalBytes,
        compressedBytes,
        throwable,
      ),
    )
  }
}
