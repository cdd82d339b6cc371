package com.stripe.logging.terminal.log

/**
 * Holds the ids that tie requests to the action and session they belong to.
 */
interface TraceManager {
    fun getTraceId(): String

    fun getSessionId(): String?

    /** Starts the session later requests are traced under, for the reader [sessionKey] names. */
    fun startSession(sessionKey: String?)
}
