package com.stripe.crpcclient

import com.squareup.wire.Message
import com.stripe.jvmcore.redaction.Extensions.toLogJson
import com.stripe.jvmcore.redaction.TerminalMessageRedactor

/**
 * Wrapper class around the Message response that has the sensitive fields redacted.
 */
internal object RedactedCrpcResponse {

    /**
     * Fields handled by TerminalMessageRedactor are redacted before serialization, so they do not
     * appear in the returned string.
     */
    fun <M : Message<M, *>> successResponse(response: M): String {
        return "response=${response.toLogJson(TerminalMessageRedactor)}"
    }
}
