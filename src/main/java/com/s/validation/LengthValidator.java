/*
 * Accepts byte arrays made of an 8-byte header followed by whole 10-byte blocks, from 0 to 24 of
 * them.
 */
package com.s.validation;

import com.s.core.Validator;

import kotlin.ranges.IntRange;

public final class LengthValidator implements Validator<byte[]> {

    private final int headerLength = 8;
    private final int blockLength = 10;
    private final IntRange blockRange = new IntRange(0, 24);

    @Override
    public boolean isValid(Object obj) {
        byte[] bytes = (byte[]) obj;
        boolean hasHeader = bytes.length >= headerLength;
        boolean modulo = (bytes.length - headerLength) % blockLength == 0;
        // e.g. 38 bytes give remainder 0 and count 3, valid; 13 bytes leave remainder 5 and fail.
        int count = (bytes.length - headerLength) / blockLength;
        return hasHeader && modulo && blockRange.contains(count);
    }
}
