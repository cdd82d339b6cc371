package com.stripe.terminal.crpc

import com.stripe.crpcclient.CrpcServiceResolver

internal object LocalIpReaderResolutionStrategy : CrpcServiceResolver.ResolutionStrategy {
    override fun resolve(ipAddress: String?, baseUrl: String?): String =
        "https://${ipAddress?.replace('.', '-')}.${baseUrl}:4443"
}
