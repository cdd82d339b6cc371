package com.stripe.crpcclient

/**
 * Gives the CRPC service of a reader, reached at the base URL its [ResolutionStrategy] makes.
 */
interface CrpcServiceResolver<ServiceType> {
    fun resolve(ipAddress: String?, baseUrl: String?): ServiceType

    fun interface ResolutionStrategy {
        fun resolve(ipAddress: String?, baseUrl: String?): String
    }
}
