/*
 * Checks the structure of a BER-TLV byte range by recursion: a node reads one tag and length, and
 * for a constructed tag parses each nested object as a child node, while for a primitive tag it
 * checks that the value ends by endFlag. Bad lengths surface as TlvParseException or
 * UnsupportedTagException, and nesting deeper than five levels is not examined.
 */
package com.unionpay.kernel.tlv;

import com.unionpay.kernel.common.ErrorCode2;
import com.unionpay.kernel.exception.TlvParseException;
import com.unionpay.kernel.exception.UnsupportedTagException;

import java.util.Arrays;
import java.util.Vector;

public class TlvNode {
    public Vector<TlvNode> children = null;
    public short tag;

    public TlvNode(byte[] source, int start, int endFlag, int sourceDept) throws TlvParseException, UnsupportedTagException {
        if (sourceDept > 5) {
            return;
        }
        if (endFlag > source.length) {
            throw new TlvParseException(ErrorCode2.PARSE_RESPONSE_ERROR);
        }
        int start_pos = start;
        short[] tagAndLength = new short[2];
        int valueOffset = TlvUtils.parseTagAndLength(source, start_pos, tagAndLength);
        // 255 is the marker parseTagAndLength writes when only 00/FF padding remained, so there is
        // nothing to parse.
        if (tagAndLength[0] == 255) {
            return;
        }
        this.tag = tagAndLength[0];
        TlvUtils.tagToHex(this.tag);
        // For a two-byte tag the constructed bit 0x20 is tested on its first byte; a one-byte tag
        // such as 0x70 has a zero high byte, so the tag itself is tested.
        short tagHigh = (short) ((this.tag >> 8) & 255);
        // Constructed tags carry nested TLV objects
        if (((tagHigh == 0 ? this.tag : tagHigh) & 32) > 0) {
            this.children = new Vector<>();
            while (true) {
                int childPos = start_pos + valueOffset;
                if (childPos >= endFlag) {
                    return;
                }
                valueOffset = TlvUtils.parseTagAndLength(source, childPos, tagAndLength);
                TlvNode node = new TlvNode(source, childPos, (short) (childPos + valueOffset + tagAndLength[1]), sourceDept + 1);
                this.children.add(node);
                // valueOffset now holds the child's header size, so the next childPos lands just
                // past the child's header and value.
                start_pos = childPos + tagAndLength[1];
            }
        }
        int valuePos = start_pos + valueOffset;
        short valueLength = tagAndLength[1];
        if (valuePos + valueLength > endFlag) {
            TlvUtils.tagToHex(this.tag);
            throw new TlvParseException(ErrorCode2.PARSE_RESPONSE_ERROR);
        }
        Arrays.copyOfRange(source, valuePos, valueLength + valuePos);
    }
}
