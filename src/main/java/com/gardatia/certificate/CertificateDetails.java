/*
 * Splits a byte array into consecutive fields, taking every slice in the constructor through one
 * shared cursor. A one-byte length prefix sets the size of the second field, and the last 20-byte
 * field is read only when hasCPV is set. The slices are exposed as fields, and getData returns the
 * whole source.
 */
package com.gardatia.certificate;

import com.gardatia.types.ByteSlicer;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class CertificateDetails {
    @NotNull
    final byte[] source;
    private final boolean hasCPV;
    private final ByteSlicer slicer;

    private final int stripeSize;
    private final int terminalSize;
    private final int stride;
    public final IntRange range;
    private final int andStep;
    private final int chunkSize;
    private final int flaggedSize;
    @NotNull
    private final byte[] firstChunk;
    public final int firstLen;
    @NotNull
    public final byte[] chunkB;
    @NotNull
    public final byte[] chunkA;
    @NotNull
    final byte[] chunkE;
    @NotNull
    public final byte[] chunkC;
    @NotNull
    public final byte[] chunkD;

    private final AtomicInteger position;

    public CertificateDetails(@NotNull byte[] source, boolean hasCPV, @NotNull ByteSlicer slicer) {
        this.source = source;
        this.hasCPV = hasCPV;
        this.slicer = slicer;
        this.stripeSize = 20;
        this.terminalSize = 8;
        this.stride = 1;
        this.range = new IntRange(2, 8);
        this.andStep = 1;
        this.chunkSize = 20;
        this.flaggedSize = hasCPV ? 20 : 0;
        this.position = new AtomicInteger(0);
        // Slices must be taken in this order because each starts where the previous one ended. For
        // example, a first byte of 4 gives chunkB cursor values 1 to 5, chunkA 5 to 6, chunkE 6 to
        // 14 and chunkC 14 to 34, and with hasCPV, chunkD 34 to 54.
        this.firstChunk = nextChunk(1);
        this.firstLen = ArraysKt.first(this.firstChunk);
        this.chunkB = nextChunk(this.firstLen);
        this.chunkA = nextChunk(1);
        this.chunkE = nextChunk(this.terminalSize);
        this.chunkC = nextChunk(20);
        this.chunkD = hasCPV ? nextChunk(this.flaggedSize) : new byte[0];

    }

    @NotNull
    public final byte[] getData() {
        return this.source;
    }

    private final byte[] nextChunk(int length) {
        // getAndAdd returns the old cursor before moving it, so the slicer receives the cursor
        // before and after this length.
        return this.slicer.slice(this.source, this.position.getAndAdd(length), this.position.get());
    }
}
