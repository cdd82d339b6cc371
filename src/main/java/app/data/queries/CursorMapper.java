/*
 * Adapts a SqlCursor row callback for one of six query classes, chosen by the int passed at
 * construction. Each call casts its single argument to SqlCursor and hands it, together with the
 * stored three-argument mapper, to a static function of the chosen class. The result of that
 * function is returned unchanged. Kinds 0 to 4 reach the monitor observability, monitor proxy
 * span, batch log event, batch observability and batch proxy event classes, and every other value
 * falls to the batch proxy span class.
 */
package app.data.queries;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CursorMapper implements Function1 {
    public final int kind;
    public final Function3 mapper;

    /**
     * The mapper comes first and the kind second, the reverse of CursorReader's constructor. The
     * parameter named cursor holds the kind, not a cursor.
     */
    public CursorMapper(Function3 mapper, int cursor) {
        this.kind = cursor;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object p0) {
        // Every branch casts the argument to SqlCursor, so an argument of another type throws
        // ClassCastException before any query class is reached.
        switch (this.kind) {
            case 0: {
                SqlCursor p0_c = (SqlCursor) p0;
                return MonitorObservabilityDataQueries.f(this.mapper, p0_c);
            }
            case 1: {
                SqlCursor p0_cp = (SqlCursor) p0;
                return MonitorProxySpanPbQueries.c(this.mapper, p0_cp);
            }
            case 2: {
                SqlCursor p0_c2 = (SqlCursor) p0;
                return BatchDispatcherLogEventQueries.g(this.mapper, p0_c2);
            }
            case 3: {
                SqlCursor p0_c3 = (SqlCursor) p0;
                return BatchDispatcherObservabilityDataQueries.g(this.mapper, p0_c3);
            }
            case 4: {
                SqlCursor p0_c4 = (SqlCursor) p0;
                return BatchDispatcherProxyEventPbQueries.g(this.mapper, p0_c4);
            }
            // Negative or out-of-range kinds, such as 5 or 9, all land here.
            default: {
                SqlCursor p0_c5 = (SqlCursor) p0;
                return BatchDispatcherProxySpanPbQueries.h(this.mapper, p0_c5);
            }
        }
    }
}
