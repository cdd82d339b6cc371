package com.sdk.gpo

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.a_2
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.sdk.core.ApduExecutor
import com.sdk.parser.ApduResponseHandler
import com.sdk.util.createLazy

/**
 * Ties the a_2 exchange to GetProcessingOptionsResponse; the request, next handler and executor
 * are passed through unchanged.
 */
class GetProcessingOptionsExchange(
    apduRequest: ApduRequest<ByteArray>,
    nextApduExchange: ApduResponseHandler<GetProcessingOptionsResult, GetProcessingOptionsError>,
    executor: ApduExecutor<ByteArray>
) : a_2<GetProcessingOptionsResponse, GetProcessingOptionsResult, GetProcessingOptionsError>(
    apduRequest,
    nextApduExchange,
    executor
) {
    /**
     * As() reads this delegated property, so createLazy decides how often a response is
     * constructed.
     */
    private val build by createLazy {
        GetProcessingOptionsResponse()
    }

    override fun As(): GetProcessingOptionsResponse {
        return build
    }
}
