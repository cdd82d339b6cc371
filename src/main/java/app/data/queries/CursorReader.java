/*
 * Follows the same dispatch shape as CursorMapper, but stores a CombineFunction instead of a
 * Function3 and calls different functions on each query class. The kind given at construction
 * selects one of six query classes. invoke casts its argument to SqlCursor and returns the chosen
 * function's result as is. Kind 0 reaches the monitor observability class and 1 the monitor proxy
 * span class. Kinds 2 to 4 reach the batch log event, observability and proxy event classes, and
 * any other value reaches the batch proxy span class.
 */
package app.data.queries;

import functions.CombineFunction;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;

public final class CursorReader implements Function1 {
    public final int kind;
    public final CombineFunction mapper;

    /**
     * The kind comes first and the combine function second. The parameter named cursor holds that
     * function, not a cursor.
     */
    public CursorReader(int kind, CombineFunction cursor) {
        this.kind = kind;
        this.mapper = cursor;
    }

    @Override
    public final Object invoke(Object p0) {
        // A wrong argument type fails at the SqlCursor cast inside the chosen case, before the
        // query class is called.
        switch (this.kind) {
            case 0: {
                SqlCursor p0_c = (SqlCursor) p0;
                return MonitorObservabilityDataQueries.b(this.mapper, p0_c);
            }
            case 1: {
                SqlCursor p0_cp = (SqlCursor) p0;
                return MonitorProxySpanPbQueries.f(this.mapper, p0_cp);
            }
            case 2: {
                SqlCursor p0_c2 = (SqlCursor) p0;
                return BatchDispatcherLogEventQueries.b(this.mapper, p0_c2);
            }
            case 3: {
                SqlCursor p0_c3 = (SqlCursor) p0;
                return BatchDispatcherObservabilityDataQueries.a(this.mapper, p0_c3);
            }
            case 4: {
                SqlCursor p0_c4 = (SqlCursor) p0;
                return BatchDispatcherProxyEventPbQueries.a(this.mapper, p0_c4);
            }
            // Any kind outside 0 to 4, including 5 or a negative number, is routed here.
            default: {
                SqlCursor p0_c5 = (SqlCursor) p0;
                return BatchDispatcherProxySpanPbQueries.f(this.mapper, p0_c5);
            }
        }
    }
}
