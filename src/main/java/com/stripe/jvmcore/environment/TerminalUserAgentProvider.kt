package com.stripe.jvmcore.environment

/**
 * The User-Agent header value of the terminal's HTTP requests.
 */
fun interface TerminalUserAgentProvider {
    fun get(): String
}
