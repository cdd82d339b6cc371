package com.gardatia.kernel;

import com.s.bytes.Bytes;
import com.s.record.RecordPointer;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The active AFL the kernel reads records by: entries of four bytes (SFI in bits 8-4, first record,
 * last record, how many from the first count for offline data authentication). The flag is set once
 * every record is read, or when the kernel has all the data it needs.
 */
public final class KernelAdapter extends DataObject {
    private int entry;
    private int record;
    private boolean complete;
    @Nullable
    private RecordPointer last;

    public KernelAdapter(int tag, @NotNull Bytes afl) {
        super(tag, afl);
        this.record = afl.toByteArray().length >= 4 ? afl.toByteArray()[1] & 0xFF : 0;
    }

    /** The record to read now. */
    @NotNull
    public final RecordPointer getRecordPointer() {
        byte[] afl = getValue().toByteArray();
        int at = entry * 4;
        int sfi = (afl[at] & 0xFF) >> 3;
        boolean forAuthentication = record - (afl[at + 1] & 0xFF) < (afl[at + 3] & 0xFF);
        last = new RecordPointer((byte) sfi, (byte) record, forAuthentication, this);
        return last;
    }

    /** Moves on to the next record of the AFL. */
    public final void next() {
        byte[] afl = getValue().toByteArray();
        if (++record > (afl[entry * 4 + 2] & 0xFF)) {
            entry++;
            record = entry * 4 < afl.length ? afl[entry * 4 + 1] & 0xFF : 0;
        }
    }

    /** No record left to read. */
    public final boolean isFlagSet() {
        return complete || entry * 4 >= getValue().toByteArray().length;
    }

    /** The last record handed out counts for offline data authentication. */
    public final boolean isReady() {
        return last != null && last.isForAuthentication();
    }

    /** The kernel has what it needs: no more records are read. */
    public final void markComplete() {
        complete = true;
    }
}
