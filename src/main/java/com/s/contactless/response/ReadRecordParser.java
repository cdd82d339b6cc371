/*
 * Parses Read Record responses after checking a caller-supplied ReadRecordState. Once its record
 * count exceeds 10, each further response yields an empty list without being read. Otherwise the
 * response must be non-empty, pass isRecordTemplate and hold exactly one top-level TLV object,
 * which TlvResponseParser then flattens.
 */
package com.s.contactless.response;

import com.s.bytes.ByteString;
import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;
import com.gardatia.kernel.DeviceState;
import com.app.tlv.TlvParser;

import java.util.Collections;
import java.util.List;

/**
 * Provides parse method to get Data from Read Record Command Response
 */
public final class ReadRecordParser extends TlvResponseParser {

    /**
     * Supplied by the caller and only read here, so this parser never changes the count.
     */
    private final ReadRecordState recordState;

    public ReadRecordParser(final ReadRecordState recordState) {
        this.recordState = recordState;
    }

    @Override
    public final List<DeviceState> parse(final CardResponse data) throws ResponseParseException {
        List<DeviceState> result;

        if (recordState.getRecordCount() > 10) {
            return Collections.emptyList();
        }

        try {
            if (data.data.length > 0 && data.isRecordTemplate()) {
                final ByteString commandResponseFci = ByteString.fromBytes(data.data);
                final List<DeviceState> templates = TlvParser.parseToList(commandResponseFci, null);

                if (templates.size() == 1) {
                    result = super.parse(data);
                } else {
                    throw new Exception();
                }
            } else {
                throw new Exception();
            }
        } catch (final Exception e) {
            // Every rejection, including failures inside super.parse, ends in this one exception
            // without its cause.
            throw new ResponseParseException("Read Record Response empty or incorrect Format.");
        }

        return result;
    }
}
