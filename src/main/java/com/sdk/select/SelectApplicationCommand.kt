/*
 * Wires a select request, its handler of SelectApplicationResponse results or SelectApduError
 * failures, and a byte channel into ApduExchange. It adds only the response holder that
 * createResponse returns.
 */
package com.sdk.select

import com.talrolio.mpos.sdk.card.apdu.base.ApduExchange
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.sdk.base.ApduChannel
import com.sdk.handler.ResponseHandler
import com.s.selectresult.SelectResult
import com.sdk.util.LazyUtil

/**
 * The request payload is a String, but the channel carries bytes; the SelectResult holds the
 * SelectApplicationResponse.
 */
internal class SelectApplicationCommand(
    request: ApduRequest<String>,
    handler: ResponseHandler<SelectApplicationResponse, SelectApduError>,
    channel:  ApduChannel<ByteArray>) : ApduExchange<SelectResult, SelectApplicationResponse>(
    request,    handler, channel
) {

    private val lazyResult by LazyUtil.create {
        SelectResult()
    }

    /**
     * Gives the base class the SelectResult produced by the lazyResult delegate from
     * LazyUtil.create.
     */
    override fun createResponse(): SelectResult {
        return lazyResult
    }
}
