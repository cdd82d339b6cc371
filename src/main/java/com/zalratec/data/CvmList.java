package com.zalratec.data;

import com.gardatia.kernel.DeviceState;
import com.s.bytes.ByteString;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

/**
 * The card's CVM List (8E): amount X, amount Y (four bytes each), then the two-byte CV Rules, which
 * the CVM selection takes one after another.
 */
public final class CvmList extends DeviceState {
    private int next = 8;

    public CvmList(@NotNull ByteString value) {
        super(0x8E, value, null);
    }

    /** The two amounts followed by whole rules. */
    public final boolean isValid() {
        return getValue().length() >= 8 && getValue().length() % 2 == 0;
    }

    /** A rule is left to take. */
    public final boolean isEnabled() {
        return next + 2 <= getValue().length();
    }

    /** The next rule (CVM code, condition code). */
    @NotNull
    public final ByteString getRecord() {
        next += 2;
        return part(next - 2, next);
    }

    /** Amount X (binary). */
    @NotNull
    public final ByteString getPrimaryRecord() {
        return part(0, 4);
    }

    /** Amount Y (binary). */
    @NotNull
    public final ByteString getSecondaryRecord() {
        return part(4, 8);
    }

    private ByteString part(int from, int to) {
        return ByteString.fromBytes(Arrays.copyOfRange(getValue().getBytes(), from, to));
    }
}
