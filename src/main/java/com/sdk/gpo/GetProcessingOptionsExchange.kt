package com.sdk.gpo

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduExchange
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.galvevik.util.createLazy
import com.sdk.base.ApduChannel
import com.sdk.handler.ResponseHandler

/**
 * Ties the exchange to GetProcessingOptionsResponse; the request, next handler and executor
 * are passed through unchanged.
 */
class GetProcessingOptionsExchange(
    apduRequest: ApduRequest<ByteArray>,
    nextApduExchange: ResponseHandler<GetProcessingOptionsResult, GetProcessingOptionsError>,
    executor: ApduChannel<ByteArray>
) : ApduExchange<GetProcessingOptionsResponse, GetProcessingOptionsResult>(
    apduRequest,
    nextApduExchange,
    executor
) {
    /**
     * createResponse() reads this delegated property, so createLazy decides how often a response is
     * constructed.
     */
    private val build by createLazy {
        GetProcessingOptionsResponse()
    }

    override fun createResponse(): GetProcessingOptionsResponse {
        return build
    }
}
