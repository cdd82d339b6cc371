package com.stripe.jvmcore.redaction

import com.squareup.moshi.Moshi
import com.squareup.wire.Message
import com.squareup.wire.WireJsonAdapterFactory

object Extensions {
    private val moshi: Moshi = Moshi.Builder().add(WireJsonAdapterFactory()).build()

    /**
     * The message as JSON, after [redactor] has removed its sensitive fields.
     */
    fun <M : Message<M, *>> M.toLogJson(redactor: TerminalMessageRedactor): String {
        val redacted = redactor.redact(this)
        return moshi.adapter(redacted.javaClass).toJson(redacted)
    }
}
