/*
 * Adapts one SqlDelight query's parameter binding into a Kotlin Function1 that takes a
 * SqlPreparedStatement. The binding routine is chosen by the kind number fixed at construction.
 * Each of four tables has a pair of kinds: an even kind binds the limit of its
 * oldest-record-metadata query, and the next odd kind binds the UUIDs of its select-by-UUIDs
 * query.
 */
package com.stripe.batchdispatcher.data;

import com.stripe.stripeterminal.app.cash.sqldelight.Query;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;

public final class StatementBinder implements Function1 {

    // Selects which query's statement binder to run.
    public final int kind;
    /**
     * Must be the query class that matches kind, since invoke casts it without checking; a
     * mismatch throws ClassCastException when the binder runs.
     */
    public final Query query;

    public StatementBinder(Query query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Pairs run 0 and 1 for log events, 2 and 3 for observability data, 4 and 5 for proxy
        // event protos, and 6 plus default for proxy span protos. For example, kind 3 casts query
        // to the observability select-by-UUIDs query and binds its UUID arguments into obj.
        switch (this.kind) {
            case 0:
                return BatchDispatcherLogEventQueries.OldestRecordMetadataQuery.bindLimit((BatchDispatcherLogEventQueries.OldestRecordMetadataQuery) this.query, (SqlPreparedStatement) obj);
            case 1:
                return BatchDispatcherLogEventQueries.SelectByUuidsQuery.bindUuids((BatchDispatcherLogEventQueries.SelectByUuidsQuery) this.query, (SqlPreparedStatement) obj);
            case 2:
                return BatchDispatcherObservabilityDataQueries.OldestRecordMetadataQuery.bindLimitArgument((BatchDispatcherObservabilityDataQueries.OldestRecordMetadataQuery) this.query, (SqlPreparedStatement) obj);
            case 3:
                return BatchDispatcherObservabilityDataQueries.SelectByUuidsQuery.bindUuidArguments((BatchDispatcherObservabilityDataQueries.SelectByUuidsQuery) this.query, (SqlPreparedStatement) obj);
            case 4:
                return BatchDispatcherProxyEventPbQueries.OldestRecordMetadataQuery.bindLimit((BatchDispatcherProxyEventPbQueries.OldestRecordMetadataQuery) this.query, (SqlPreparedStatement) obj);
            case 5:
                return BatchDispatcherProxyEventPbQueries.SelectByUuidsQuery.bindUuids((BatchDispatcherProxyEventPbQueries.SelectByUuidsQuery) this.query, (SqlPreparedStatement) obj);
            case 6:
                return BatchDispatcherProxySpanPbQueries.OldestRecordMetadataQuery.bindLimit((BatchDispatcherProxySpanPbQueries.OldestRecordMetadataQuery) this.query, (SqlPreparedStatement) obj);
            // Every kind outside 0 to 6, such as 7 or -1, lands here and is treated as the proxy
            // span select-by-UUIDs binder.
            default:
                return BatchDispatcherProxySpanPbQueries.SelectByUuidsQuery.bindUuids((BatchDispatcherProxySpanPbQueries.SelectByUuidsQuery) this.query, (SqlPreparedStatement) obj);
        }
    }
}
