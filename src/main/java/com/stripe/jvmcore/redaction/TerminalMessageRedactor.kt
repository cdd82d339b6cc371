package com.stripe.jvmcore.redaction

import com.squareup.wire.Message

/**
 * Removes the fields marked as sensitive from a message before it is logged, through the
 * message's own adapter.
 */
object TerminalMessageRedactor {
    fun <M : Message<M, *>> redact(message: M): M = message.adapter.redact(message)
}
