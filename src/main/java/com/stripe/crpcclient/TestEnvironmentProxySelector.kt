package com.stripe.crpcclient

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlin.text.Regex

/**
 * ProxySelector that allows direct connection to reader
 * for requests that are test environment.
 */
object TestEnvironmentProxySelector : ProxySelector() {
    override fun select(uri: URI?): MutableList<Proxy> {
        val host = uri?.host
        return if (
            // for connecting directly to reader over IP address in test environment
            (host != null && host.matches(Regex("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+"))) ||
            // for connecting over mDNS domain name (*.stripe-terminal-local-reader.net) in test dev environment
            host != null && host.contains(".stripe-terminal-local-reader.net")
        ) {
            mutableListOf(Proxy.NO_PROXY)
        } else {
            // Hosts that match neither rule, and a null URI or host, use the system default
            // selector.
            getDefault().select(uri)
        }
    }

    /**
     * Failures are passed to the default selector, which handled the other hosts.
     */
    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        getDefault().connectFailed(uri, sa, ioe)
    }
}
