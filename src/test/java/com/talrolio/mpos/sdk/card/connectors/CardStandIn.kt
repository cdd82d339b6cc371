package com.talrolio.mpos.sdk.card.connectors

import com.s.hex.HexEncoder
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/**
 * The tests' card: answers each command it knows (hex) with its answer (data and status word), any other with
 * [otherwise] (by default 6A83, record not found); keeps the commands it got.
 */
class CardStandIn(private val answers: Map<String, String>, private val otherwise: String = "6A83") : CardConnector {
    val commands = mutableListOf<String>()

    override fun execute(request: ApduRequest<*>): ApduResponse {
        val command = HexEncoder.encode(request.toByteArray())
        commands += command
        val bytes = HexConverter.hexToBytes(answers[command] ?: otherwise)
        return object : ApduResponse {
            override fun isSuccessful() = true
            override fun setContent(content: Any?) {}
            override fun getContent(): Any = bytes
            override fun setError(error: ApduError?) {}
            override fun getError(): ApduError? = null
            override fun isExecutionFailed() = false
        }
    }
}
