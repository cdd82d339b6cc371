package com.stripe.logging.terminal.log

import java.util.UUID

/**
 * Gives each request a new trace id, and each connected reader's session its own id.
 */
class DefaultTraceManager : TraceManager {
    @Volatile
    private var sessionId: String? = null

    override fun getTraceId(): String = UUID.randomUUID().toString()

    override fun getSessionId(): String? = sessionId

    override fun startSession(sessionKey: String?) {
        sessionId = "${sessionKey.orEmpty()}-${UUID.randomUUID()}"
    }
}
