package com.sdk.gpo

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError

/**
 * The response of a GET PROCESSING OPTIONS exchange: the processing options, or the GPO error.
 */
class GetProcessingOptionsResponse : ApduResponse {
    private var content: GetProcessingOptionsResult? = null
    private var error: GetProcessingOptionsError? = null

    override fun isSuccessful(): Boolean = error == null

    override fun setContent(content: Any?) {
        this.content = content as GetProcessingOptionsResult?
    }

    override fun getContent(): Any? = content

    /** The processing options the answer was read into, null for an error. */
    val parsedData: GetProcessingOptionsResult?
        get() = content

    override fun setError(error: ApduError?) {
        this.error = error as GetProcessingOptionsError?
    }

    override fun getError(): ApduError? = error

    override fun isExecutionFailed(): Boolean = error?.isContentMissing == true
}
