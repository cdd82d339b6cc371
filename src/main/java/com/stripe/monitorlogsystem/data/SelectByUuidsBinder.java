/*
 * Binds the UUID arguments of a select-by-UUIDs query onto a prepared statement, choosing between
 * two query types by variant.
 */
package com.stripe.monitorlogsystem.data;

import com.stripe.stripeterminal.app.cash.sqldelight.Query;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;

public final class SelectByUuidsBinder implements Function1 {
    public final int variant;
    public final Query query;

    public SelectByUuidsBinder(Query query, int i) {
        this.variant = i;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 binds the observability-data query, anything else the proxy-span query
        switch (this.variant) {
            case 0:
                // The cast assumes the query matches the variant, so a proxy-span query given
                // variant 0, or the reverse, throws ClassCastException.
                return MonitorObservabilityDataQueries.SelectByUuidsQuery.bindSelectUuids((MonitorObservabilityDataQueries.SelectByUuidsQuery) this.query, (SqlPreparedStatement) obj);
            default:
                return MonitorProxySpanPbQueries.SelectByUuidsQuery.bindSelectUuids((MonitorProxySpanPbQueries.SelectByUuidsQuery) this.query, (SqlPreparedStatement) obj);
        }
    }
}
