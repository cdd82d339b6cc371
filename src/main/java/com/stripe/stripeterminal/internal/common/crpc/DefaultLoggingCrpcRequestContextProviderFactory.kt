/*
 * Returns the logging request context provider it is given unchanged, so it adds no wrapping or
 * extra context.
 */
package com.stripe.stripeterminal.internal.common.crpc

object DefaultLoggingCrpcRequestContextProviderFactory : LoggingCrpcRequestContextProviderFactory {
  override fun create(
    loggingRequestContextProvider: LoggingRequestContextProvider
  ): LoggingRequestContextProvider = loggingRequestContextProvider
}
