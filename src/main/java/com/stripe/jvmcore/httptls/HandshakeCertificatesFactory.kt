package com.stripe.jvmcore.httptls

import java.security.cert.X509Certificate
import okhttp3.tls.HandshakeCertificates

/**
 * The root certificates that clients trust besides the platform's.
 */
fun interface RootCertificatesFactory {
    fun create(): List<X509Certificate>
}

/**
 * Builds the TLS trust of the HTTP clients: the platform's roots and those of [rootCertificatesFactory].
 */
class HandshakeCertificatesFactory(
    private val rootCertificatesFactory: RootCertificatesFactory,
) {
    fun create(): HandshakeCertificates =
        HandshakeCertificates.Builder()
            .addPlatformTrustedCertificates()
            .apply { rootCertificatesFactory.create().forEach { addTrustedCertificate(it) } }
            .build()
}
