/*
 * Plugs a byte-array request, a handler that takes BytesHolder results or ApduError failures, and
 * a byte-array channel straight into ApduExchange. The subclass adds nothing except the response
 * object that the base class obtains from createResponse.
 */
package com.sdk.rawapdu

import com.talrolio.mpos.sdk.card.apdu.base.ApduExchange
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.sdk.base.ApduChannel
import com.sdk.handler.ResponseHandler
import com.sdk.util.LazyUtil
import com.s.bytes.BytesHolder
import com.s.bytes.BytesResponse

/**
 * Sends a raw byte-array APDU; the BytesResponse from createResponse holds the reply as a
 * BytesHolder.
 */
internal class GenericApduCommand(request: ApduRequest<ByteArray>,
                     handler:    ResponseHandler<BytesHolder, ApduError>,
                     channel: ApduChannel<ByteArray>) : ApduExchange<BytesResponse, BytesHolder>(
    request, handler, channel
) {

    private val lazyResult by LazyUtil.create {
        BytesResponse()
    }

    /**
     * Returns whatever the lazyResult delegate from LazyUtil.create yields, built by the lambda
     * above, so each call reads through that one property.
     */
    override fun createResponse(): BytesResponse {
        return lazyResult
    }
}
