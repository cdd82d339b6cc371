/*
 * An exception that describes a failed request-body compression and keeps the underlying failure
 * as its cause.
 */
package com.stripe.stripeterminal.internal.common.crpc

/**
 * With service null and method "send", the message is "Failed to compress request body method=send
 * original_bytes=100 compressed_bytes=0", so null parts leave no key behind.
 */
internal class RequestCompressionFailureException(
  service: String?,
  method: String?,
  originalBytes: Long,
  compressedBytes: Long,
  cause: Throwable,
) : IllegalStateException(
    "Failed to compress request body ${
      buildString {
        service?.let { append("service=$service ") }
        method?.let { append("method=$method ") }
      }
    }original_bytes=$originalBytes compressed_bytes=$compressedBytes",
    cause,
  )
