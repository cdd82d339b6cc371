/*
 * Turns a card's SELECT response into a list of application entries by walking nested TLV data:
 * the outer 0x6F template, its 0x84 and 0xA5 children, the 0xBF0C object inside 0xA5, then each
 * 0x61 entry in that. Every 0x61 entry holding a 0x4F element becomes a TerminalKey, numbered from
 * 1 in the order found. Any failure after the first-byte check surfaces as one generic
 * ResponseParseException.
 */
package com.s.contactless.response;

import com.s.bytes.ByteString;
import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.TerminalKey;
import com.s.logging.Logger;
import com.app.tlv.TlvParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Provides parse method to get the application list from the Select Command Response (FCI template)
 */
public final class SelectResponseParser implements ResponseParser {

    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "Billing", "3.0.6");

    @Override
    public final List<DeviceState> parse(CardResponse respFrame) throws ResponseParseException {

        final ByteString commandResponseFci = ByteString.fromBytes(respFrame.data);
        final List<DeviceState> mntDatas = new ArrayList<>();

        // Rejects empty data, or data whose first byte is not the 0x6F tag byte, before any TLV
        // parsing starts.
        if (respFrame.data.length == 0 || respFrame.data[0] != ByteString.fromInt(0x6F).byteAt(0)) {
            throw new ResponseParseException("Invalid FCI template received from card.");
        }

        // The catch rethrows every exception from this block with one message, including the
        // ResponseParseExceptions thrown inside it and any failure from a lookup that returns
        // nothing.
        try {
            DeviceState pseDataObj = TlvParser.parseToMap(commandResponseFci, 0, null).get(0x6F);
            ByteString pseFci = pseDataObj.getValue();
            Map<Integer, DeviceState> pseDataObjMap = TlvParser.parseToMap(pseFci, 0, pseDataObj);

            DeviceState pseDataMap = pseDataObjMap.get(0x84);
            DeviceState fciIssuerDiscretionaryData = pseDataObjMap.get(0xA5);

            if (pseDataMap == null || fciIssuerDiscretionaryData == null) {
                throw new ResponseParseException();
            }

            // Tag key for the 0xBF0C lookup, obtained by rendering that value as hex through
            // ByteString and reading it back as a base-16 integer.
            int dobbyTag = Integer.parseInt(ByteString.fromInt(0xBF0C).toHex(), 16);

            DeviceState dobbyTagDeviceState = TlvParser.parseToMap(fciIssuerDiscretionaryData.getValue(), 0, fciIssuerDiscretionaryData).get(dobbyTag);

            List<DeviceState> sfiList = TlvParser.parseToList(dobbyTagDeviceState.getValue(), dobbyTagDeviceState);

            if (sfiList.isEmpty()) {
                throw new ResponseParseException();
            }

            // Counts only kept entries: for children 0x61 with 0x4F, 0x61 without it, then 0x61
            // with it, the two kept entries get 1 and 2.
            int recordCount = 1;

            for (DeviceState sfi : sfiList) {
                if ((sfi.getTag()) == 0x61) {
                    Map<Integer, DeviceState> aid = TlvParser.parseToMap(sfi.getValue(), 0, sfi);
                    if (aid.get(0x4F) != null) {
                        mntDatas.add(new TerminalKey(aid, recordCount));
                        recordCount++;
                    }
                }
            }

        } catch (final Exception e) {
            throw new ResponseParseException("Failed to Parse the response.");
        }

        return mntDatas;
    }
}
