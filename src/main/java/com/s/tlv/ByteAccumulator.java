/*
 * Collects byte chunks in order and concatenates them on demand into one array; length keeps the
 * running total so toByteArray allocates once. Null arrays, serializables and bytes are skipped,
 * and clear empties both the chunks and the total.
 */
package com.s.tlv;

import com.s.core.Clearable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ByteAccumulator implements Clearable {
    private int length = 0;

    private final List<byte[]> chunks = new ArrayList<>();

    @NotNull
    public final ByteAccumulator append(@Nullable byte[] bytes) {
        if (bytes != null) {
            // Stores the array reference, not a copy, so later edits to the caller's array show up
            // in toByteArray.
            chunks.add(bytes);
            length += bytes.length;
        }
        return this;
    }

    @NotNull
    public final ByteAccumulator appendAll(@NotNull ByteAccumulator other) {
        // Copies the other accumulator's chunk references; chunks it appends afterwards do not
        // reach this list.
        chunks.addAll(other.chunks);
        length += other.length;
        return this;
    }

    @NotNull
    public final ByteAccumulator append(@Nullable com.s.core.ByteSerializable serializable) {
        return append(serializable != null ? serializable.toByteArray() : null);
    }

    @NotNull
    public final ByteAccumulator appendByte(@Nullable Byte b) {
        // A non-null byte becomes a one-element chunk.
        return b != null ? append(new byte[]{b}) : this;
    }

    @NotNull
    public final ByteAccumulator appendAll(@NotNull List<? extends com.s.core.ByteSerializable> list) {
        for (com.s.core.ByteSerializable serializable : list) {
            append(serializable.toByteArray());
        }
        return this;
    }

    @NotNull
    public final byte[] toByteArray() {
        // e.g. chunks {1,2} and {3} give length 3 and result {1,2,3}.
        byte[] result = new byte[length];
        int i = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, i, chunk.length);
            i += chunk.length;
        }
        return result;
    }

    @Override
    public void clear() {
        chunks.clear();
        // Length must reset with the chunks, or the next toByteArray would allocate an array
        // padded with zeros.
        length = 0;
    }
}
