/*
 * Flattens a card response into a list of TLV objects. It parses the top level, then walks
 * constructed objects depth-first and replaces each with its children. Only primitive objects and
 * constructed objects of UNKNOWN type reach the result, in the order they appear. Subclasses call
 * parse after running their own checks.
 */
package com.s.contactless.response;

import com.s.bytes.ByteString;
import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;
import com.gardatia.kernel.DeviceState;
import com.s.kernel.TagInfo;
import com.s.logging.Logger;
import com.app.tlv.TlvParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides parse method that flattens the TLV objects of a Command Response
 */
public class TlvResponseParser implements ResponseParser {

    protected final Logger logger = Logger.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");

    /**
     * A new list is created on each parse and filled by collectRecords, so one instance must not
     * parse two responses at the same time.
     */
    private List<DeviceState> collected;

    @Override
    public List<DeviceState> parse(CardResponse data) throws ResponseParseException {
        try {
            ByteString commandResponseFci = ByteString.fromBytes(data.data);
            List<DeviceState> records = TlvParser.parseToList(commandResponseFci, null);
            collected = new ArrayList<>();
            collectRecords(records);
        } catch (Exception e) {
            // Errors from top-level parsing or from walking the children all surface as this one
            // exception without the cause.
            throw new ResponseParseException("Parsing Failed.");
        }
        return collected;
    }

    private void collectRecords(final List<DeviceState> records) throws Exception {
        for (final DeviceState rec : records) {
            if (rec.isConstructed()) {
                if (rec.getType() == TagInfo.Type.UNKNOWN) {
                    collected.add(rec);
                } else {
                    final List<DeviceState> recTlvs = rec.getChildren();
                    collectRecords(recTlvs);
                }
            } else {
                collected.add(rec);
            }
        }
    }
}
