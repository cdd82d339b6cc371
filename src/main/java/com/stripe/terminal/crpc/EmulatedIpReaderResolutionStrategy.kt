/*
 * Builds a plain HTTP URL on port 4443 from the reader IP and ignores baseUrl.
 */
package com.stripe.terminal.crpc

import com.stripe.crpcclient.CrpcServiceResolver

internal object EmulatedIpReaderResolutionStrategy : CrpcServiceResolver.ResolutionStrategy {
    override fun resolve(ipAddress: String?, baseUrl: String?): String =
        "http://$ipAddress:4443"
}
