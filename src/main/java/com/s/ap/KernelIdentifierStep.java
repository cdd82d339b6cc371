/*
 * Chooses the kernel identifier for the selected application and stores it hex-encoded as the
 * context's selected AID, or fails the chain when no identifier results. The configured kernel id
 * is used only when the FCI has no kernel identifier content and the configured id is non-empty.
 * Otherwise the FCI bytes are checked and either kept, dropped or replaced by a default kernel.
 */
package com.s.ap;

import com.lorlatec.chain.ChainLink;
import com.lorlatec.chain.StepCallback;
import com.lorlatec.selection.SelectionContext;
import com.s.hex.HexEncoder;
import com.support.hex.HexConverter;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class KernelIdentifierStep implements ChainLink<Object> {
    private final int maxLength = 8;
    private final byte highBitMask = (byte) -128;
    private final byte lowBitsMask = (byte) (~this.highBitMask);
    private final int minLength = 3;
    private final int maxRecordCount = 2;
    /**
     * flags is never assigned in this class, so it stays 0 and comparisons against it test for a
     * zero byte or for zero low seven bits.
     */
    private byte flags;

    @Override
    public final void execute(@NotNull StepCallback build, Object obj) {
        byte[] result;
        byte[] filtered;
        SelectionContext connect = (SelectionContext) obj;
        byte[] kernelIdBytes = connect.fciResult.getKernelIdentifier().getContent();
        if (kernelIdBytes == null) {
            kernelIdBytes = new byte[0];
        }
        Byte firstOrNull = ArraysKt.firstOrNull(kernelIdBytes);
        byte byteValue = firstOrNull != null ? firstOrNull.byteValue() : (byte) 0;
        if (connect.fciResult.getKernelIdentifier().getContent() != null || connect.configuration.getKernelId().length() <= 0) {
            // Missing or malformed kernel identifier: use the default kernel for the application identifier
            if (kernelIdBytes.length == 0 || kernelIdBytes.length == this.maxRecordCount || kernelIdBytes.length > this.maxLength || ArraysKt.first(kernelIdBytes) == this.flags) {
                kernelIdBytes = DefaultKernel.Companion.fromIdentifier(connect.configuration.getApplicationIdentifier()).kernelIdentifier;
            } else if (!(hasHighBit(byteValue))) {
                String adfName = connect.adfName();
                if (((byte) (((byte) ArraysKt.first(kernelIdBytes)) & this.lowBitsMask)) == this.flags) {
                    kernelIdBytes = DefaultKernel.Companion.fromIdentifier(adfName).kernelIdentifier;
                }
            } else if (hasHighBit(byteValue)) {
                // With the high bit set, a first byte of 0x80 yields an empty result, and so does
                // any value shorter than three bytes: 0x81 0x02 0x03 is kept, while a lone 0x81
                // becomes empty and fails below.
                if (((byte) (((byte) ArraysKt.first(kernelIdBytes)) & this.lowBitsMask)) == this.flags) {
                    filtered = new byte[0];
                } else {
                    filtered = kernelIdBytes;
                }
                if (kernelIdBytes.length >= this.minLength) {
                    result = filtered;
                } else {
                    result = new byte[0];
                }
                kernelIdBytes = result;
            } else {
                kernelIdBytes = new byte[0];
            }
        } else {
            String kernelId = connect.configuration.getKernelId();
            connect.configuration.getApplicationIdentifier();
            kernelIdBytes = HexConverter.hexToBytes(kernelId);
        }
        // An empty result from any branch stops the chain before the kernel id (selectedAid) is set.
        if (kernelIdBytes.length == 0) {
            build.fail();
            return;
        }
        connect.setSelectedAid(HexEncoder.encode(kernelIdBytes));
        build.next(connect);
    }

    /**
     * Masks with 0x80, so 0x81 gives true and 0x7F gives false.
     */
    private final boolean hasHighBit(byte b) {
        byte b2 = this.highBitMask;
        return ((byte) (b & b2)) == b2;
    }
}
