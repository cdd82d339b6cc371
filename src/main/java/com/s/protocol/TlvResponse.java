package com.s.protocol;

import com.gardatia.kernel.DeviceState;
import com.s.util.ByteData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data objects of one card response, looked up by tag.
 */
public final class TlvResponse {
    @NotNull
    private final List<DeviceState> tlvs;

    public TlvResponse(@NotNull List<DeviceState> tlvs) {
        this.tlvs = tlvs;
    }

    /** The first data object with the tag, or null when the response has none. */
    @Nullable
    public final Entry find(int tag) {
        for (DeviceState tlv : tlvs) {
            if (tlv.getTag() == tag) {
                return new Entry(tlv);
            }
        }
        return null;
    }

    /** One data object of the response. */
    public static final class Entry {
        @NotNull
        private final DeviceState tlv;

        Entry(@NotNull DeviceState tlv) {
            this.tlv = tlv;
        }

        @NotNull
        public final ByteData value() {
            return ByteData.wrap(tlv.getValue().getBytes());
        }
    }
}
