/*
 * Creates a service bound to a base URL that the resolution strategy picks from an optional IP
 * address and base URL.
 */
package com.stripe.crpcclient

import com.stripe.jvmcore.dagger.lazilyMap
import dagger.Lazy

class DefaultCrpcServiceResolver<ServiceType> constructor(
    private val crpcClientBuilder: Lazy<CrpcClient.Builder>,
    private val resolutionStrategy: CrpcServiceResolver.ResolutionStrategy,
    private val serviceProvider: (Lazy<CrpcClient>) -> ServiceType,
) : CrpcServiceResolver<ServiceType> {

    override fun resolve(ipAddress: String?, baseUrl: String?): ServiceType {
        val resolvedBaseUrl = resolutionStrategy.resolve(ipAddress, baseUrl)
        // The URL is resolved now, but the builder is only configured and built when the service
        // first reads the lazy client.
        return serviceProvider(crpcClientBuilder.lazilyMap { builder ->
            builder.baseUrlProvider { resolvedBaseUrl }.build()
        })
    }
}
