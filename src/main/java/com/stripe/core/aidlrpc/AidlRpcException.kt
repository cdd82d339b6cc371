package com.stripe.core.aidlrpc

/**
 * An AIDL RPC call could not be made: the service is not bound, refused the binding, or its
 * process went away during the call.
 */
class AidlRpcException(message: String, cause: Throwable? = null) : Exception(message, cause)
