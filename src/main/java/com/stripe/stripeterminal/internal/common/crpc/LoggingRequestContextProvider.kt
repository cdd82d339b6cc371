package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.crpcclient.CrpcRequestContextProvider

/**
 * Request context of the CRPC calls that upload the SDK's logs.
 */
interface LoggingRequestContextProvider : CrpcRequestContextProvider
