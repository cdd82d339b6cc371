package com.sdk.readrecord

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError

/**
 * The response of a READ RECORD exchange: the record's content, or the READ RECORD error.
 */
internal class ReadResponseParser : ApduResponse {
    private var content: ReadResponseContent? = null
    private var error: ReadRecordError? = null

    override fun isSuccessful(): Boolean = error == null

    override fun setContent(content: Any?) {
        this.content = content as ReadResponseContent?
    }

    override fun getContent(): Any? = content

    override fun setError(error: ApduError?) {
        this.error = error as ReadRecordError?
    }

    override fun getError(): ApduError? = error

    override fun isExecutionFailed(): Boolean = error?.isContentMissing == true
}
