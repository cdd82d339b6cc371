package com.stripe.jvmcore.httpcerts

import okhttp3.ConnectionSpec

/**
 * The connection spec that allows only modern TLS versions and cipher suites.
 */
object StripeRestrictedCipherSuite {
    val connectionSpec: ConnectionSpec = ConnectionSpec.RESTRICTED_TLS
}
