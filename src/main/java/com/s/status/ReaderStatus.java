package com.s.status;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * A failed session's status: its code and the reader's detail bytes, wiped by release().
 */
public final class ReaderStatus {
    public final int code;
    @NotNull
    public final byte[] detail;

    public ReaderStatus(int code, @NotNull byte[] detail) {
        this.code = code;
        this.detail = detail;
    }

    public final void release() {
        Arrays.fill(detail, (byte) 0);
    }
}
