package com.stripe.stripeterminal.internal.common.crpc

/**
 * Builds the request context of the log uploads from the SDK's [LoggingRequestContextProvider].
 */
fun interface LoggingCrpcRequestContextProviderFactory {
    fun create(loggingRequestContextProvider: LoggingRequestContextProvider): LoggingRequestContextProvider
}
