/*
 * Parses a Generate AC response by first checking that it holds at most one top-level TLV object.
 * It then delegates to TlvResponseParser, which flattens nested templates into one list. Two or
 * more top-level objects are rejected.
 */
package com.s.contactless.response;

import com.s.bytes.ByteString;
import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;
import com.gardatia.kernel.DeviceState;
import com.s.logging.Logger;
import com.app.tlv.TlvParser;

import java.util.List;

/**
 * ResponseParser implementation for parsing Generate AC Command Response
 */
public final class GenerateAcParser extends TlvResponseParser {

    private final Logger generateAcLogger = Logger.create("ContactlessReaderSdk::core", "a", "3.0.6");

    /**
     * Parses the Generate AC response and returns its TLV objects as a flat list
     *
     */
    private List<DeviceState> parseGenerateAc(final CardResponse genACResponse) throws ResponseParseException {
        List<DeviceState> result;
        try {
            final ByteString gac1 = ByteString.fromBytes(genACResponse.data);
            final List<DeviceState> templates = TlvParser.parseToList(gac1, null);
            // An empty parse of size 0 also passes, and for the same bytes TlvResponseParser then
            // returns an empty list.
            if (templates.size() <= 1) {
                result = super.parse(genACResponse);
            } else {
                throw new ResponseParseException("Generate Ac Response contains incorrect data");
            }

        } catch (final Exception exception) {
            // The ResponseParseException thrown for extra objects is caught here as well and
            // becomes the cause of this more general one.
            throw new ResponseParseException("Generate Ac Response is parsed incorrectly.", exception);
        }
        return result;
    }

    @Override
    public final List<DeviceState> parse(final CardResponse data) throws ResponseParseException {
        return parseGenerateAc(data);
    }
}
