package com.stripe.core.aidlrpcclient

/**
 * Told when the AIDL RPC service becomes bound and when the binding ends.
 */
interface AidlConnectionListener {
    fun onConnect()

    /**
     * @param unexpected true when the service went away on its own, false after an unbind.
     */
    fun onDisconnect(unexpected: Boolean)
}
