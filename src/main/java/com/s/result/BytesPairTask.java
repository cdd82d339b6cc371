package com.s.result;

import com.s.bytes.SecureBytes;

public final class BytesPairTask extends TaskBase {

    public final byte[] first;

    public final byte[] second;

    public BytesPairTask(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void clear() {
        SecureBytes.of(first).wipe();
        SecureBytes.of(second).wipe();
    }
}
