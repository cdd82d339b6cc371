/*
 * Implements BatchDispatcherDb on top of one SqlDriver, and each of the four query holders is
 * built with that same driver. Schema.create defines four tables with the same columns: a uuid
 * primary key, a protobuf blob, a timestamp and a byte size. It then adds one timestamp index per
 * table, which backs the oldest-first ordering used by the span queries. The schema reports
 * version 1, and migrate runs no statements, so an existing database is left as it is.
 */
package com.stripe.batchdispatcher.data.impl

import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.AfterVersion
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema

internal class BatchDispatcherDbImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), BatchDispatcherDb {
  /**
   * Each query holder is created once per database instance and shares the constructor's driver.
   */
  public override val batchDispatcherLogEventQueries: BatchDispatcherLogEventQueries =
      BatchDispatcherLogEventQueries(driver)

  public override val batchDispatcherObservabilityDataQueries: BatchDispatcherObservabilityDataQueries
      = BatchDispatcherObservabilityDataQueries(driver)

  public override val batchDispatcherProxyEventPbQueries: BatchDispatcherProxyEventPbQueries =
      BatchDispatcherProxyEventPbQueries(driver)

  public override val batchDispatcherProxySpanPbQueries: BatchDispatcherProxySpanPbQueries =
      BatchDispatcherProxySpanPbQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Version 1 is the only schema level; no later version exists for migrate to handle.
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // IF NOT EXISTS lets the table statements run against a database that already has these
      // tables.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS BatchDispatcherLogEvent (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS BatchDispatcherObservabilityData (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS BatchDispatcherProxyEventPb (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS BatchDispatcherProxySpanPb (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Timestamp indexes support the ORDER BY timestamp queries, such as the oldest-record lookup
      // with LIMIT.
      driver.execute(null,
          "CREATE INDEX indexed_log_event_timestamp ON BatchDispatcherLogEvent(timestamp)", 0)
      driver.execute(null,
          "CREATE INDEX indexed_observability_data_timestamp ON BatchDispatcherObservabilityData(timestamp)",
          0)
      driver.execute(null,
          "CREATE INDEX indexed_proxy_event_pb_timestamp ON BatchDispatcherProxyEventPb(timestamp)",
          0)
      driver.execute(null,
          "CREATE INDEX indexed_proxy_span_pb_timestamp ON BatchDispatcherProxySpanPb(timestamp)", 0)
      return QueryResult.Unit
    }

    // Returns QueryResult.Unit without running any SQL or invoking the AfterVersion callbacks.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
