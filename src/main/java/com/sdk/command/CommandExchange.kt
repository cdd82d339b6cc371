package com.sdk.command

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.a_2
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.sdk.core.ApduExecutor
import com.sdk.parser.ApduResponseHandler
import com.sdk.util.createLazy

/**
 * Ties the a_2 exchange to CommandResponse, using ApduError as the error type.
 */
class CommandExchange(
    apduRequest: ApduRequest<ByteArray>,
    nextApduExchange: ApduResponseHandler<CommandResult, ApduError>,
    executor: ApduExecutor<ByteArray>
) : a_2<CommandResponse, CommandResult, ApduError>(
    apduRequest,
    nextApduExchange,
    executor
) {
    /**
     * As() reads this delegated property, so createLazy decides how often a response is
     * constructed.
     */
    private val lazyBuild by createLazy {
        CommandResponse()
    }

    override fun As(): CommandResponse {
        return lazyBuild
    }
}
