package com.s.report;

import org.jetbrains.annotations.NotNull;

/**
 * One logged exchange with the card: the data sent, its length bytes and the answer.
 */
public final class ReportData {
    @NotNull
    public final byte[] data;
    @NotNull
    public final byte[] lengthBytes;
    @NotNull
    public final byte[] responseBytes;

    public ReportData(@NotNull byte[] data, @NotNull byte[] lengthBytes, @NotNull byte[] responseBytes) {
        this.data = data;
        this.lengthBytes = lengthBytes;
        this.responseBytes = responseBytes;
    }
}
