package com.lorlatec.ppse

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError

/**
 * The response of the SELECT of the PPSE: its FCI (the content), or the SELECT error.
 */
class SelectResponse : ApduResponse {
    private var content: Any? = null
    private var error: SelectApduError? = null

    override fun isSuccessful(): Boolean = error == null

    override fun setContent(content: Any?) {
        this.content = content
    }

    override fun getContent(): Any? = content

    override fun setError(error: ApduError?) {
        this.error = error as SelectApduError?
    }

    override fun getError(): ApduError? = error

    override fun isExecutionFailed(): Boolean = error?.isContentMissing == true
}
