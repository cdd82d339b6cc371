package com.gardatia.certificate;

import com.gardatia.keydata.CertificateData;
import com.gardatia.types.ByteSlicer;
import com.s.hex.HexEncoder;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class RecoveredCertificate implements CertificateData {
    @NotNull
    private final byte[] partOne;
    @NotNull
    final byte[] partTwo;
    @NotNull
    final byte[] partFour;
    @NotNull
    final byte[] partThree;
    @NotNull
    final CertificateDetails details;
    @NotNull
    final byte[] partFive;
    @NotNull
    final byte[] partSeven;
    @NotNull
    private final byte[] partSix;
    private final byte[] keyBytes;
    private final ByteSlicer generator;
    private final AtomicInteger offset;
    private final int blockSize;

    /**
     * Passes the old and new offset to the slicer and advances the offset by length. The call
     * order in the constructor therefore fixes the layout.
     */
    private final byte[] nextChunk(int length) {
        return generator.slice(keyBytes, offset.getAndAdd(length), offset.get());
    }

    public RecoveredCertificate(@NotNull byte[] keyBytes, @NotNull ByteSlicer generator, boolean hasCPV) {
        this.keyBytes = keyBytes;
        this.generator = generator;
        this.offset = new AtomicInteger(0);
        this.blockSize = 21;

        // Consecutive slices of keyBytes; the final 21 bytes hold a 20-byte block and one closing byte.
        this.partOne = nextChunk(1);
        this.partTwo = nextChunk(1);
        this.partFour = nextChunk(1);
        this.partThree = nextChunk(1);
        // The partThree byte, read unsigned, sets the details length. For example, 10
        // takes the next 10 bytes.
        this.details = new CertificateDetails(nextChunk(ArraysKt.first(this.partThree) & 0xFF), hasCPV, generator);
        // Takes everything except the last 21 bytes. With 100 bytes and a 10-byte details block
        // the offset is 14, so this slice is 100 - (14 + 21) = 65 bytes.
        this.partFive = nextChunk(keyBytes.length - (offset.get() + blockSize));
        this.partSeven = nextChunk(20);
        this.partSix = nextChunk(1);
    }

    @NotNull
    public final byte[] getSignedDataFormat() {
        return this.partTwo;
    }

    @NotNull
    public final byte[] getHashAlgorithmIndicator() {
        return this.partFour;
    }

    @NotNull
    public final byte[] getIccDynamicDataLength() {
        return this.partThree;
    }

    @NotNull
    public final CertificateDetails getIccDynamicData() {
        return this.details;
    }

    @NotNull
    public final byte[] getPadPattern() {
        return this.partFive;
    }

    @NotNull
    public final byte[] getHashResult() {
        return this.partSeven;
    }

    @Override
    @NotNull
    public final byte[] getBillingBytes() {
        return this.partOne;
    }

    @Override
    @NotNull
    public final byte[] getCheckBytes() {
        return this.partSix;
    }

    @Override
    @NotNull
    public final byte[] getFlagBytes() {
        return this.partTwo;
    }

    @Override
    @NotNull
    public final String toString() {
        return HexEncoder.encode(this.keyBytes);
    }
}
