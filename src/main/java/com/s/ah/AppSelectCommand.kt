/*
 * Wraps one APDU exchange for application selection: the request, the parser that yields
 * SelectPPSEResponseContent and the channel all go to ApduExchange. createResponse supplies the
 * AppSelectResponse object.
 */
package com.s.ah

import com.talrolio.mpos.sdk.card.apdu.base.ApduExchange
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.galvevik.util.createLazy
import com.s.appselect.AppSelectResponse
import com.sdk.base.ApduChannel
import com.sdk.handler.ResponseHandler

class AppSelectCommand(request: ApduRequest<String>,
                       parser: ResponseHandler<SelectPPSEResponseContent, SelectApduError>,
                       transceiver: ApduChannel<ByteArray>) : ApduExchange<AppSelectResponse,
        SelectPPSEResponseContent>(request, parser, transceiver) {
    /**
     * Built on first access only, then the same AppSelectResponse is reused.
     */
    private val parsedLazy: Lazy<AppSelectResponse> = createLazy { AppSelectResponse() }

    /**
     * Declared to return Any, so callers must cast the result back to AppSelectResponse.
     */
    override fun createResponse()
            : Any = parsedLazy.value
}
