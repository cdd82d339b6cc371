package com.stripe.jvmcore.traffictype

/**
 * Tags a request with the RPC service and method it carries.
 */
data class TrafficType(
    val service: String?,
    val method: String?,
)
