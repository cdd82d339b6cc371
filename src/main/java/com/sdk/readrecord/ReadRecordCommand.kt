/*
 * Specialises ApduExchange for read-record exchanges: a byte-array request travels over a
 * byte-array channel, and the handler receives ReadResponseContent on success or ReadRecordError
 * on failure. The subclass only supplies the response holder, through createResponse, which reads
 * the lazyResult delegate built by LazyUtil.create.
 */
package com.sdk.readrecord

import com.talrolio.mpos.sdk.card.apdu.base.ApduExchange
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.s.record.ReadRecordResponse
import com.sdk.base.ApduChannel
import com.sdk.handler.ResponseHandler
import com.sdk.util.LazyUtil

/**
 * Sends a read-record APDU; the reply becomes a ReadRecordResponse holding ReadResponseContent or
 * a ReadRecordError.
 */
internal class ReadRecordCommand(request: ApduRequest<ByteArray>,
                                 handler:    ResponseHandler<ReadResponseContent, ReadRecordError>,
                                 channel: ApduChannel<ByteArray>) : ApduExchange<ReadRecordResponse, ReadResponseContent>(
    request, handler, channel
) {

    private val lazyResult by LazyUtil.create {
        ReadRecordResponse()
    }

    override fun createResponse(): ReadRecordResponse {
        return lazyResult
    }
}
