package com.s.ah

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.a_2
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.lorlatec.parser.ResponseParser
import com.lorlatec.transport.Transceiver
import com.lorlatec.util.createLazy

class AppSelectCommand(request: ApduRequest<String>,
                       parser: ResponseParser<SelectPPSEResponseContent, SelectApduError>,
                       transceiver: Transceiver<ByteArray>) : a_2<String,
        SelectPPSEResponseContent, SelectApduError>(request, parser, transceiver) {
    /**
     * Built on first access only, then the same SelectResponse is reused.
     */
    private val parsedLazy: Lazy<SelectResponse> = createLazy { SelectResponse() }

    /**
     * Every call returns that one cached instance, not a fresh parse.
     */
    override fun As()
            : Any = parsedLazy.value
}
