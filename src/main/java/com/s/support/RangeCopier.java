/*
 * Copies a byte range, falling back to a zero-filled array when the copy throws.
 */
package com.s.support;

import com.s.diagnostics.Failures;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class RangeCopier {

    @NotNull
    public final byte[] copyRange(@NotNull byte[] source, int start, int end) {
        // Fallback size is end minus start floored at 0, e.g. start 5 and end 3 give 0.
        int safeSize = RangesKt.coerceAtLeast(end - start, 0);
        return copyRangeOrFallback(source, start, end, safeSize);
    }

    private static byte[] copyRangeOrFallback(byte[] source, int start, int end, int fallbackSize) {
        Object result;

        try {
            Result.Companion companion = Result.Companion;
            // copyOfRange throws for bad bounds, such as end past the source length or start after
            // end; the catch turns that into a Result failure.
            result = (ArraysKt.copyOfRange(source, start, end));
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            result = (ResultKt.createFailure(t));
        }

        // On failure the result becomes a new array of fallbackSize, e.g. a 4-byte source with
        // range 2 to 6 yields four zero bytes.
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            Failures.Companion failures = Failures.Companion;
            result = new byte[fallbackSize];
        }

        return (byte[]) result;
    }
}
