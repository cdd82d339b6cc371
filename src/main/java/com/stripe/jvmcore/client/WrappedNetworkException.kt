package com.stripe.jvmcore.client

/**
 * Wrapper class around an exception thrown by a network operation.
 */
internal class WrappedNetworkException(
    override val cause: Throwable,
) : Throwable(cause)
