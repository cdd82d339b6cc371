package com.talrolio.mpos.sdk.core.emv.tlv;

import com.s.core.HexSerializable;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One BER-TLV data object: its tag as upper-case hex (e.g. "9F02"), its value, and where it ended in
 * the buffer it was parsed from.
 */
public final class Tlv implements HexSerializable {
    @NotNull
    private final String tag;
    @Nullable
    private byte[] content;
    private final int lastByteIndex;
    private final int length;

    public Tlv(@NotNull String tag, @Nullable byte[] content, int lastByteIndex, int length) {
        this.tag = tag;
        this.content = content;
        this.lastByteIndex = lastByteIndex;
        this.length = length;
    }

    /**
     * The form with default arguments: bit 1 of defaults leaves content null, bit 2 lastByteIndex 0
     * and bit 3 takes the length from the content.
     */
    public Tlv(@NotNull String tag, @Nullable byte[] content, int lastByteIndex, int length, int defaults, DefaultConstructorMarker marker) {
        this(tag,
                (defaults & 2) != 0 ? null : content,
                (defaults & 4) != 0 ? 0 : lastByteIndex,
                (defaults & 8) != 0 ? ((defaults & 2) != 0 || content == null ? 0 : content.length) : length);
    }

    public Tlv(@NotNull String tag, @Nullable byte[] content) {
        this(tag, content, 0, content != null ? content.length : 0);
    }

    public Tlv(@NotNull String tag) {
        this(tag, null);
    }

    @NotNull
    public final String getTag() {
        return tag;
    }

    @Nullable
    public final byte[] getContent() {
        return content;
    }

    public final void setContent(@Nullable byte[] content) {
        this.content = content;
    }

    public final int getLastByteIndex() {
        return lastByteIndex;
    }

    /**
     * The length of the value: the content's size, or the parsed length while there is no content.
     */
    public final int getLength() {
        return content != null ? content.length : length;
    }

    /**
     * Bit 6 of the first tag byte marks a constructed object (a template holding other TLVs).
     */
    public final boolean isConstructed() {
        return (Integer.parseInt(tag.substring(0, 2), 16) & 0x20) != 0;
    }

    @NotNull
    public final Tlv copy() {
        return new Tlv(tag, content != null ? content.clone() : null, lastByteIndex, length);
    }

    /**
     * Tag, BER length (short form under 128, else 81/82 and the length bytes) and value.
     */
    @NotNull
    @Override
    public byte[] toByteArray() {
        byte[] value = content != null ? content : new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i + 1 < tag.length(); i += 2) {
            out.write(Integer.parseInt(tag.substring(i, i + 2), 16));
        }
        if (value.length < 0x80) {
            out.write(value.length);
        } else if (value.length <= 0xFF) {
            out.write(0x81);
            out.write(value.length);
        } else {
            out.write(0x82);
            out.write(value.length >> 8);
            out.write(value.length & 0xFF);
        }
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    @NotNull
    public final String toHexString() {
        return HexSerializable.SerializableHelper.toHexString(this);
    }

    /**
     * Overwrites the value with zeros; the array is kept.
     */
    @Override
    public void clear() {
        if (content != null) {
            Arrays.fill(content, (byte) 0);
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Tlv)) return false;
        Tlv that = (Tlv) other;
        return tag.equals(that.tag) && Arrays.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        return 31 * tag.hashCode() + Arrays.hashCode(content);
    }

    @NotNull
    @Override
    public String toString() {
        return "Tlv(tag=" + tag + ", length=" + getLength() + ")";
    }
}
