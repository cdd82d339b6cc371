/*
 * Sorts directory entries so a lower priority value comes first; each element is cast to
 * DirectoryEntry, so the comparator only fits lists of those.
 */
package com.braroren.applications;

import com.sdk.emv.DirectoryEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders directory entries by the first byte of their priority indicator; a missing one counts as 15.
public final class AidPriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        byte byteA = 15;
        byte[] aidBytesA = ((DirectoryEntry) o1)
                .getCardApplication().getApplicationPriority().getContent();
        if (aidBytesA != null) {
            byteA = aidBytesA[0];
        }
        byte byteB = 15;
        aidBytesA = ((DirectoryEntry) o2)
                .getCardApplication().getApplicationPriority().getContent();
        if (aidBytesA != null) {
            byteB = aidBytesA[0];
        }
        // Bytes compare as signed values: 0x01 sorts before a missing value (15), and 0x81 (-127)
        // sorts before both.
        return ComparisonsKt.compareValues(Byte.valueOf(byteA), Byte.valueOf(byteB));
    }
}
