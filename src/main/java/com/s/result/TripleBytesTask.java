package com.s.result;

import com.s.bytes.SecureBytes;

public final class TripleBytesTask extends TaskBase {

    public final byte[] first;

    public final byte[] second;

    public final byte[] third;

    public TripleBytesTask(byte[] first, byte[] second, byte[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void clear() {
        SecureBytes.of(first).wipe();
        SecureBytes.of(second).wipe();
        SecureBytes.of(third).wipe();
    }
}
