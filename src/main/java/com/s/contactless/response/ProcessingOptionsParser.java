/*
 * Parses a Get Processing Options response by requiring at most one top-level TLV object and then
 * letting TlvResponseParser flatten it. The result therefore holds the primitive objects nested in
 * the template, not fields cut at fixed offsets.
 */
package com.s.contactless.response;

import com.s.bytes.ByteString;
import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;
import com.gardatia.kernel.DeviceState;
import com.app.tlv.TlvParser;

import java.util.List;

/**
 * ResponseParser implementation for parsing Processing Options Command Response
 */
public final class ProcessingOptionsParser extends TlvResponseParser {

    /**
     * Parses the Get Processing Options response and returns its TLV objects as a flat list
     *
     */
    private List<DeviceState> parseProcessingOptions(final CardResponse processingOptionsResponse) throws ResponseParseException {
        List<DeviceState> result;
        try {
            final ByteString gpo = ByteString.fromBytes(processingOptionsResponse.data);
            final List<DeviceState> templates = TlvParser.parseToList(gpo, null);
            // Zero top-level objects also pass this check, while two or more are rejected.
            if (templates.size() <= 1) {
                result = super.parse(processingOptionsResponse);
            } else {
                throw new ResponseParseException("Get Processing Options Response contains incorrect data");
            }
        } catch (final Exception exception) {
            // Both the rejection above and any parsing error are rewrapped into this one
            // ResponseParseException, which keeps the original as its cause.
            throw new ResponseParseException("Get Processing Options Response is parsed incorrectly.", exception);
        }
        return result;
    }

    @Override
    public final List<DeviceState> parse(final CardResponse data) throws ResponseParseException {
        return parseProcessingOptions(data);
    }

}
