package com.sdk.command

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduExchange
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.galvevik.util.createLazy
import com.sdk.base.ApduChannel
import com.sdk.handler.ResponseHandler

/**
 * Ties the exchange to CommandResponse, using ApduError as the error type.
 */
class CommandExchange(
    apduRequest: ApduRequest<ByteArray>,
    nextApduExchange: ResponseHandler<CommandResult, ApduError>,
    executor: ApduChannel<ByteArray>
) : ApduExchange<CommandResponse, CommandResult>(
    apduRequest,
    nextApduExchange,
    executor
) {
    /**
     * createResponse() reads this delegated property, so createLazy decides how often a response is
     * constructed.
     */
    private val lazyBuild by createLazy {
        CommandResponse()
    }

    override fun createResponse(): CommandResponse {
        return lazyBuild
    }
}
