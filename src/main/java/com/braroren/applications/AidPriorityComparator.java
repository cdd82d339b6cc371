package com.braroren.applications;

import com.sdk.emv.DirectoryEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders directory entries by the first byte of their priority indicator; a missing one counts as 15.
public final class AidPriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // A lower priority nibble (low four bits of the first byte) sorts earlier; the high
        // confirmation bit is ignored.
        byte byteA = 15;
        byte[] aidBytesA = ((DirectoryEntry) o1)
                .getCardApplication().getApplicationPriority().getContent();
        if (aidBytesA != null) {
            byteA = (byte) (aidBytesA[0] & 0x0F);
        }
        byte byteB = 15;
        aidBytesA = ((DirectoryEntry) o2)
                .getCardApplication().getApplicationPriority().getContent();
        if (aidBytesA != null) {
            byteB = (byte) (aidBytesA[0] & 0x0F);
        }
        return ComparisonsKt.compareValues(Byte.valueOf(byteA), Byte.valueOf(byteB));
    }
}
