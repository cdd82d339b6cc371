/*
 * Declares the database entry point, which exposes four groups of queries over one SqlDriver.
 * Schema and invoke(driver) both go through the impl package's schema and newInstance extensions
 * on this interface's KClass.
 */
package com.stripe.batchdispatcher.data

import com.stripe.batchdispatcher.data.impl.schema
import com.stripe.batchdispatcher.data.impl.newInstance
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema

public interface BatchDispatcherDb {
  public val batchDispatcherLogEventQueries: BatchDispatcherLogEventQueries

  public val batchDispatcherObservabilityDataQueries: BatchDispatcherObservabilityDataQueries

  public val batchDispatcherProxyEventPbQueries: BatchDispatcherProxyEventPbQueries

  public val batchDispatcherProxySpanPbQueries: BatchDispatcherProxySpanPbQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = BatchDispatcherDb::class.schema

    /**
     * Lets callers build the database as BatchDispatcherDb(driver). The driver passed here is the
     * one every query group uses.
     */
    public operator fun invoke(driver: SqlDriver): BatchDispatcherDb =
        BatchDispatcherDb::class.newInstance(driver)
  }
}
