/*
 * Chooses how to parse a Generate AC response. If the response is non-empty and isAuthRequired
 * holds, GenerateAcResponseParser splits a single fixed-layout template. Otherwise, if isFormat2
 * holds, GenerateAcParser flattens its TLV objects.
 */
package com.s.contactless.response;

import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;
import com.gardatia.kernel.DeviceState;

import java.util.List;

/**
 * Provides parse method to get Data from generate AC Command Response
 */
public final class ApplicationCryptogramParser implements ResponseParser {

    private GenerateAcResponseParser generateAcResponseParser;

    private GenerateAcParser generateAcParser;

    public ApplicationCryptogramParser() {
        this.generateAcResponseParser = new GenerateAcResponseParser();
        this.generateAcParser = new GenerateAcParser();
    }

    @Override
    public final List<DeviceState> parse(final CardResponse data) throws ResponseParseException {
        List<DeviceState> result;
        try {
            // isAuthRequired is tested first, so a response for which both flags hold goes to
            // GenerateAcResponseParser.
            if (data.data.length > 0 && data.isAuthRequired()) {
                result = generateAcResponseParser.parse(data);
            } else if (data.data.length > 0 && data.isFormat2()) {
                result = generateAcParser.parse(data);
            } else {
                throw new Exception();
            }
        } catch (final Exception e) {
            // Every failure ends as this one exception, without its cause. That includes a null
            // data array, an empty response, neither flag set, or an exception from either parser.
            throw new ResponseParseException("Generate Application Cryptogram Response is empty or is in incorrect Format.");
        }
        return result;
    }
}
