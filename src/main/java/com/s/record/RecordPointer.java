package com.s.record;

import com.gardatia.kernel.KernelAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * One record the AFL names: its SFI and number, and whether it counts for offline data
 * authentication; advance() moves the AFL on to the record after it.
 */
public final class RecordPointer {
    private final byte tag;
    private final byte number;
    private final boolean forAuthentication;
    @NotNull
    private final KernelAdapter afl;

    public RecordPointer(byte tag, byte number, boolean forAuthentication, @NotNull KernelAdapter afl) {
        this.tag = tag;
        this.number = number;
        this.forAuthentication = forAuthentication;
        this.afl = afl;
    }

    /** The SFI. */
    public final byte getTag() {
        return tag;
    }

    public final byte getNumber() {
        return number;
    }

    public final boolean isForAuthentication() {
        return forAuthentication;
    }

    public final void advance() {
        afl.next();
    }
}
