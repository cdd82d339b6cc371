package com.gardatia.kernel;

import com.app.buffer.ByteArray;
import com.s.bytes.ByteString;
import com.s.kernel.TagInfo;
import com.app.tlv.TlvParser;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One data object received from the card: its tag, its value and the template it came in.
 */
public class DeviceState {
    private static final int[] TEMPLATES = {0x61, 0x6F, 0x70, 0x77, 0xA5, 0xBF0C};

    private final int tag;
    @NotNull
    private final ByteString value;
    @Nullable
    private final DeviceState parent;

    public DeviceState(int tag, @NotNull ByteString value, @Nullable DeviceState parent) {
        this.tag = tag;
        this.value = value;
        this.parent = parent;
    }

    public final int getTag() {
        return tag;
    }

    @NotNull
    public final ByteString getValue() {
        return value;
    }

    /** The value as a buffer of its own. */
    @NotNull
    public final ByteArray getBuffer() {
        return ByteArray.wrap(value.getBytes());
    }

    @Nullable
    public final DeviceState getParent() {
        return parent;
    }

    /**
     * Bit 6 of the tag's first byte marks a constructed object.
     */
    public final boolean isConstructed() {
        int first = tag;
        while (first > 0xFF) {
            first >>>= 8;
        }
        return (first & 0x20) != 0;
    }

    @NotNull
    public final TagInfo.Type getType() {
        for (int template : TEMPLATES) {
            if (template == tag) return TagInfo.Type.TEMPLATE;
        }
        return TagInfo.Type.UNKNOWN;
    }

    /**
     * The TLVs inside a constructed object.
     */
    @NotNull
    public final List<DeviceState> getChildren() throws Exception {
        return TlvParser.parseToList(value, this);
    }
}
