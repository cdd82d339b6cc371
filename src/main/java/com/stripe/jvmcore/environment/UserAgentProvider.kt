package com.stripe.jvmcore.environment

import com.stripe.proto.model.rest.UserAgent

/**
 * The user agent this client reports to the REST API.
 */
fun interface UserAgentProvider {
    fun get(): UserAgent
}
