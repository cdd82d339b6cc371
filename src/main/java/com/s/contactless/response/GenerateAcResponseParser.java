/*
 * Splits a Generate AC response that is exactly one TLV template into separate TLV objects by
 * fixed byte offsets. The template value must be 11 to 43 bytes long. Byte 0 becomes tag 0x9F27,
 * bytes 1–2 tag 0x9F36, bytes 3–10 tag 0x9F26, and any remainder tag 0x9F10. The outer template is
 * dropped from the result.
 */
package com.s.contactless.response;

import com.s.bytes.ByteString;
import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceState;
import com.s.logging.Logger;
import com.app.tlv.TlvParser;

import java.util.List;

/**
 * Provides parse method to get Data from generate AC Command Response
 */
public final class GenerateAcResponseParser implements ResponseParser {

    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "at", "3.0.6");

    @Override
    public final List<DeviceState> parse(final CardResponse data) throws ResponseParseException {

        List<DeviceState> recordTlvs;
        try {
            final ByteString commandResponseFci = ByteString.fromBytes(data.data);
            final List<DeviceState> templates = TlvParser.parseToList(commandResponseFci, null);
            int respLen;
            byte[] deviceResponseBytes;
            final DeviceState tlvTemplate;
            if (templates.size() == 1) {
                tlvTemplate = templates.get(0);
                respLen = tlvTemplate.getValue().length();
                // 0x0B is 11, the combined size of the three fixed fields (1 + 2 + 8). 0x2B is 43,
                // which leaves at most 32 bytes for the trailing field.
                if (respLen < 0x0B || respLen > 0x2B) {
                    throw new Exception();
                }
            } else {
                throw new Exception();
            }

            deviceResponseBytes = tlvTemplate.getValue().getBytes();

            byte[] cIDBytes = new byte[1];
            System.arraycopy(deviceResponseBytes, 0, cIDBytes, 0, 1);
            templates.add(ChannelFactory.create(0x9F27, cIDBytes));

            byte[] atc = new byte[2];
            System.arraycopy(deviceResponseBytes, 1, atc, 0, 2);
            templates.add(ChannelFactory.create(0x9F36, atc));

            byte[] cryptogramBytes = new byte[8];
            System.arraycopy(deviceResponseBytes, 3, cryptogramBytes, 0, 8);
            templates.add(ChannelFactory.create(0x9F26, cryptogramBytes));

            // Example: a 20-byte value yields a 9-byte 0x9F10 entry copied from offset 11, while a
            // value of exactly 11 bytes adds no 0x9F10 entry.
            if (respLen > 11) {
                byte[] issuerApplicationData = new byte[respLen - 11];
                System.arraycopy(deviceResponseBytes, 11, issuerApplicationData, 0, respLen - 11);
                templates.add(ChannelFactory.create(0x9F10, issuerApplicationData));
            }

            // The new objects were appended after the template at index 0, so removing index 0
            // leaves only the split-out fields, in offset order.
            templates.remove(0);
            recordTlvs = templates;

        } catch (final Exception e) {
            // Any failure, including the size checks above, surfaces as this single
            // ResponseParseException without its cause.
            throw new ResponseParseException("Generate Application Cryptogram Response is empty or is in incorrect Format.");
        }
        return recordTlvs;
    }
}
