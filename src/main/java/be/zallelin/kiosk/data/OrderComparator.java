/*
 * Orders either booking entries or files depending on kind; callers must pass elements of the
 * matching type, or the casts throw ClassCastException.
 */
package be.zallelin.kiosk.data;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator implements Comparator {
    // 0: bookings by time, newest first; otherwise files by last modification, oldest first.
    public final int kind;

    public OrderComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Swapping the arguments reverses the natural order, and since compareValues ranks
                // null below non-null, entries with a null createdAt end up last.
                return ComparisonsKt.compareValues(((BookingEntry) obj2).getCreatedAt(), ((BookingEntry) obj).getCreatedAt());
            default:
                return ComparisonsKt.compareValues(Long.valueOf(((File) obj).lastModified()), Long.valueOf(((File) obj2).lastModified()));
        }
    }
}
