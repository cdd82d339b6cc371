/*
 * Implements a four-argument CombineFunction whose behaviour is fixed by the kind given at
 * construction. Each call casts the arguments to a String, a byte array and two Long values,
 * forwards them to a static function of one of six query classes, and returns its result. Kinds
 * are numbered in the same order as in CursorMapper and CursorReader. Because the class implements
 * CombineFunction, an instance fits the function slot that CursorReader stores.
 */
package app.data.queries;

import functions.CombineFunction;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;

public final class QueryDispatcher implements CombineFunction {
    public final int kind;

    public QueryDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // The two Long arguments are boxed, so a null passes the cast and reaches the query
        // function as null. A non-Long value throws ClassCastException instead.
        switch (this.kind) {
            case 0: {
                String p0_str = (String)p0;
                return MonitorObservabilityDataQueries.c(p0_str, (byte[])p1, (Long)p2, (Long)p3);
            }
            case 1: {
                String p0_str_p = (String)p0;
                return MonitorProxySpanPbQueries.g(p0_str_p, (byte[])p1, (Long)p2, (Long)p3);
            }
            case 2: {
                String p0_str_c2 = (String)p0;
                return BatchDispatcherLogEventQueries.a(p0_str_c2, (byte[])p1, (Long)p2, (Long)p3);
            }
            case 3: {
                String p0_str_c3 = (String)p0;
                return BatchDispatcherObservabilityDataQueries.h(p0_str_c3, (byte[])p1, (Long)p2, (Long)p3);
            }
            case 4: {
                String p0_str_c4 = (String)p0;
                return BatchDispatcherProxyEventPbQueries.c(p0_str_c4, (byte[])p1, (Long)p2, (Long)p3);
            }
            // Every kind other than 0 to 4 reaches the batch proxy span class.
            default:
                String k = (String) p0;
                return BatchDispatcherProxySpanPbQueries.i(k, (byte[]) p1, (Long) p2, (Long) p3);
        }
    }
}
