package com.stripe.stripeterminal

import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.TerminalListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the one [Terminal] of the process and the threads it works on.
 */
object TerminalSdkManager {
    /** Operations run here one at a time, in the order they were asked for. */
    internal val operationExecutor: ExecutorService by lazy(::a)

    /** Callbacks run here, so a slow callback never holds up the next operation. */
    internal val callbackExecutor: ExecutorService by lazy(::b)

    @Volatile
    private var terminal: Terminal? = null

    internal val isInitialized: Boolean
        get() = terminal != null

    /**
     * Makes the Terminal. A second call keeps the first Terminal and only hands it the new token
     * provider and listener.
     */
    @Synchronized
    internal fun init(tokenProvider: ConnectionTokenProvider, listener: TerminalListener): Terminal =
        terminal?.also { it.setProviders(tokenProvider, listener) }
            ?: Terminal(tokenProvider, listener).also { terminal = it }

    internal fun getTerminal(): Terminal =
        terminal ?: throw IllegalStateException("initTerminal must be called before attempting to get the instance")

    /** Makes the operation thread. */
    @JvmStatic
    fun a(): ExecutorService = Executors.newSingleThreadExecutor()

    /** Makes the callback thread. */
    @JvmStatic
    fun b(): ExecutorService = Executors.newSingleThreadExecutor()
}
