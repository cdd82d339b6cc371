/*
 * Serves one OkHttp client, built on the first get(), that adds TLS from the certificates factory
 * to the base builder. When isTtpIncluded is set, certificate pinning and a restricted cipher spec
 * are added. When a system property marks a CI-like network, a test proxy selector, a 10-second
 * connect timeout and the restricted and cleartext specs are added.
 */
package com.stripe.jvmcore.client

import com.stripe.crpcclient.TestEnvironmentProxySelector
import com.stripe.jvmcore.httpcerts.StripeCertificatePinner
import com.stripe.jvmcore.httpcerts.StripeRestrictedCipherSuite
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory

import java.util.Optional
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionSpec
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal class DefaultOkHttpClientProvider(
    interceptors: Set<Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>,
    private val isTtpIncluded: Boolean,
    private val certificatesFactory: HandshakeCertificatesFactory
) : AbstractOkHttpClientProvider(interceptors, eventListenerFactory) {
    /**
     * Lazy building matters here, because the block reads the spec sets declared below, which are
     * not initialised until construction finishes.
     */
    private val client by lazy {
        val certificates = certificatesFactory.create()
        clientBuilder().sslSocketFactory(
            sslSocketFactory = certificates.sslSocketFactory(),
            trustManager = certificates.trustManager
        ).apply {
            if (isNetworkEnvironmentCiLike()) {
                connectTimeout(10, TimeUnit.SECONDS)
                proxySelector(TestEnvironmentProxySelector)
            }
            if (isTtpIncluded) {
                certificatePinner(StripeCertificatePinner.certificatePinner)
            }

            val allConnectionSpecs = ttpConnectionSpecs + ciConnectionSpecs
            // The set union drops the duplicate restricted spec when both cases apply; when
            // neither applies, OkHttp's default specs are kept.
            if (allConnectionSpecs.isNotEmpty()) connectionSpecs(allConnectionSpecs.toList())
        }.build()
    }
    private fun isNetworkEnvironmentCiLike(): Boolean {
        // Only the exact string "true" counts.
        return getSystemProperty("e2e.use_testenvironment_proxy_selector") == "true"
    }

    private val ttpConnectionSpecs =
        if (isTtpIncluded) setOf(StripeRestrictedCipherSuite.connectionSpec) else emptySet()

    private val ciConnectionSpecs =
        if (isNetworkEnvironmentCiLike()) {
            setOf(
                StripeRestrictedCipherSuite.connectionSpec,
                ConnectionSpec.CLEARTEXT
            )
        } else {
            emptySet()
        }

    override fun get(): OkHttpClient = client
}
