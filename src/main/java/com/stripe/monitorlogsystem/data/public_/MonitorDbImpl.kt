/*
 * Implements MonitorDb on top of a single SqlDriver: both query objects and the TransacterImpl
 * base are built from the same driver passed in. The nested Schema reports version 1. Its create
 * step builds two tables of identical shape, each keyed by a text uuid and holding a protobuf
 * blob, a timestamp and a byte size. It also adds an index on each table's timestamp column.
 */
package com.stripe.monitorlogsystem.data.public_

import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.AfterVersion
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema

internal class MonitorDbImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), MonitorDb {
  /**
   * Built on the same driver as the transacter, so its statements run inside transactions opened
   * through this instance.
   */
  override val monitorObservabilityDataQueries: MonitorObservabilityDataQueries =
      MonitorObservabilityDataQueries(driver)

  override val monitorProxySpanPbQueries: MonitorProxySpanPbQueries =
      MonitorProxySpanPbQueries(driver)

  /**
   * create runs four statements in order: both tables first, so that each index has a table to
   * attach to.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // A null identifier means the driver does not cache this statement, and the trailing 0 means
      // it binds no parameters.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS MonitorObservabilityData (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS MonitorProxySpanPb (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // The timestamp indexes let queries that filter or order by time avoid a full table scan.
      driver.execute(null,
          "CREATE INDEX indexed_observability_data_timestamp ON MonitorObservabilityData(timestamp)",
          0)
      driver.execute(null,
          "CREATE INDEX indexed_proxy_span_pb_timestamp ON MonitorProxySpanPb(timestamp)", 0)
      return QueryResult.Unit
    }

    // Version 1 is the only version, so migration runs no statements, ignores the callbacks and
    // returns Unit for any version pair.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
