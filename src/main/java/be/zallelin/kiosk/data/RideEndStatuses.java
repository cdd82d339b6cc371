/*
 * Read-only set holding three status strings, iterated in declaration order.
 */
package be.zallelin.kiosk.data;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class RideEndStatuses {
    public static final Set END_STATUSES = SetsKt.setOf(new String[]{"completed", "cancelled", "no_fare"});
}
