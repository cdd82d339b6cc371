package com.gardatia.kernel;

import com.s.bytes.ByteString;
import com.s.tlv.DataObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelFactory {
    /**
     * A data object the terminal derives from a response (no enclosing template).
     */
    @NotNull
    public static DeviceState create(int tag, @NotNull byte[] value) {
        return createSessionWithBytes(tag, value, null);
    }

    /**
     * A data object read inside the template parent.
     */
    @NotNull
    public static DeviceState createSessionWithBytes(int tag, @NotNull byte[] value, @Nullable DeviceState parent) {
        return new DeviceState(tag, ByteString.fromBytes(value), parent);
    }

    /**
     * A flag of the kernel's own (unset).
     */
    @NotNull
    public static DataObject createFlag(int tag) {
        return new ToggleConfig(tag);
    }

    /**
     * The tags only the card gives (data elements of card origin in the kernel's dictionary): a
     * configuration may not set them.
     */
    @NotNull
    public static List<Integer> getCardReservedTags() {
        List<Integer> tags = new ArrayList<>();
        for (Map.Entry<Integer, DataElement> element : EmvTags.all().entrySet()) {
            if (element.getValue().getOrigin() == DataElement.Origin.CARD) {
                tags.add(element.getKey());
            }
        }
        return tags;
    }
}
