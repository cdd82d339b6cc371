/*
 * Parses a Get Processing Options response that must be exactly one TLV template whose value is at
 * least 6 bytes long. The first 2 bytes of that value become a tag 0x82 object and the remaining
 * bytes a tag 0x94 object. They are returned in that order as a new two-element list.
 */
package com.s.contactless.response;

import com.s.bytes.ByteString;
import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceState;
import com.s.logging.Logger;
import com.app.tlv.TlvParser;

import java.util.ArrayList;
import java.util.List;

/**
 * ResponseParser implementation for parsing Processing Options Command Response
 */
public final class GetProcessingOptionsParser implements ResponseParser {

    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "You", "3.0.6");

    /**
     * Parses the Get Processing Options response template into the AIP and AFL TLV objects
     *
     */
    private List<DeviceState> parse(final ByteString processingOptionsCommand) throws ResponseParseException {

        final List<DeviceState> templates;
        byte[] deviceResponseBytes;
        try {
            templates = TlvParser.parseToList(processingOptionsCommand, null);
            // This exception is caught just below and replaced by the broader message, so callers
            // see only that one.
            if (templates.size() != 1) {
                throw new ResponseParseException("Get Processing Options Command Response is empty");
            }
        } catch (Exception e) {
            throw new ResponseParseException("Get Processing Options Command Response is empty or is in incorrect Format.");
        }
        final DeviceState tlvTemplate = templates.get(0);
        // The length check sits outside the try, so its own message reaches the caller. Example: a
        // 14-byte value gives a 2-byte 0x82 object and a 12-byte 0x94 object, while a 5-byte value
        // is rejected here.
        if (tlvTemplate.getValue().length() < 6) {
            throw new ResponseParseException("Get Processing Options Command Response is incorrect in length");
        }
        deviceResponseBytes = tlvTemplate.getValue().getBytes();
        ByteString gpoResponse = tlvTemplate.getValue();
        List<DeviceState> recordTemplateList = new ArrayList<>();

        byte[] aipTag = new byte[2];
        System.arraycopy(deviceResponseBytes, 0, aipTag, 0, 2);
        recordTemplateList.add(ChannelFactory.create(0x82, aipTag));

        // gpoResponse is the same template value that deviceResponseBytes was copied from, so afl
        // receives every byte after the first two.
        byte[] afl = new byte[gpoResponse.length() - 2];
        System.arraycopy(deviceResponseBytes, 2, afl, 0, afl.length);
        recordTemplateList.add(ChannelFactory.create(0x94, afl));

        return recordTemplateList;
    }

    @Override
    public final List<DeviceState> parse(final CardResponse data) throws ResponseParseException {
        return parse(ByteString.fromBytes(data.data));
    }
}
