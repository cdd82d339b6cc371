package com.sdk.command

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/**
 * The response of a command exchange: the command's result, or the error its status word gave.
 */
class CommandResponse : ApduResponse {
    private var content: CommandResult? = null
    private var error: ApduError? = null

    override fun isSuccessful(): Boolean = error == null

    override fun setContent(content: Any?) {
        this.content = content as CommandResult?
    }

    override fun getContent(): Any? = content

    override fun setError(error: ApduError?) {
        this.error = error
    }

    override fun getError(): ApduError? = error

    override fun isExecutionFailed(): Boolean = error?.isContentMissing == true
}
