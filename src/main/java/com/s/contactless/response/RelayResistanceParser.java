/*
 * Splits an Exchange Relay Resistance Data response into four TLV objects by fixed offsets. The
 * response must be exactly one TLV template with a 10-byte value and must pass isAuthRequired.
 * Bytes 0–3 become tag 0xDF8302, and bytes 4–5, 6–7 and 8–9 become tags 0xDF8303, 0xDF8304 and
 * 0xDF8305. The template itself is dropped, leaving the four objects in that order.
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
 * Provides parse method to get Data from Exchange Relay Resistance Data Command Response
 */
public final class RelayResistanceParser implements ResponseParser {

    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "SaaS", "3.0.6");

    @Override
    public final List<DeviceState> parse(CardResponse data) throws ResponseParseException {

        List<DeviceState> recordTlvs;
        try {
            final ByteString commandResponseFci = ByteString.fromBytes(data.data);
            final List<DeviceState> templates = TlvParser.parseToList(commandResponseFci, null);

            if (templates.size() != 1) {
                throw new ResponseParseException("Relay Resistance Data Response is incorrect.");
            }
            final DeviceState tlvTemplate = templates.get(0);


            byte[] deviceResponseBytes;
            ByteString cmndResponseFci = tlvTemplate.getValue();

            // 0x0A is 10, exactly 4 + 2 + 2 + 2 for the four fields, so every copy below stays
            // within the value.
            if (cmndResponseFci.length() == 0x0A) {

                if (data.isAuthRequired()) {
                    deviceResponseBytes = tlvTemplate.getValue().getBytes();
                    byte[] terminalEntropyBytes = new byte[4];
                    System.arraycopy(deviceResponseBytes, 0, terminalEntropyBytes, 0, 4);
                    templates.add(ChannelFactory.create(0xDF8302, terminalEntropyBytes));

                    byte[] minTimeSbytes = new byte[2];
                    System.arraycopy(deviceResponseBytes, 4, minTimeSbytes, 0, 2);
                    templates.add(ChannelFactory.create(0xDF8303, minTimeSbytes));

                    byte[] maxTimeSbytes = new byte[2];
                    System.arraycopy(deviceResponseBytes, 6, maxTimeSbytes, 0, 2);
                    templates.add(ChannelFactory.create(0xDF8304, maxTimeSbytes));
                    
                    byte[] deviceEstimBytes = new byte[2];
                    System.arraycopy(deviceResponseBytes, 8, deviceEstimBytes, 0, 2);
                    templates.add(ChannelFactory.create(0xDF8305, deviceEstimBytes));
                    // Index 0 is the template parseToList returned, and the four new objects were
                    // appended after it, so removing it leaves only those four.
                    templates.remove(0);
                    recordTlvs = templates;
                } else {
                    throw new ResponseParseException("Relay Resistance Response Template received from card is incorrect");
                }
            } else {
                throw new ResponseParseException("Relay Resistance Response Length received from card is incorrect");
            }
        } catch (Exception e) {
            // Each specific message above is replaced by this general one, so callers cannot tell
            // which check failed.
            throw new ResponseParseException("RelayResistance Response is incorrect");
        }
        return recordTlvs;
    }
}
