/*
 * Declares the database entry point that exposes one query object per table. The companion's
 * Schema and invoke reach the schema and a new instance through the schema and newInstance
 * extensions imported from the public_ package.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.monitorlogsystem.data.public_.schema
import com.stripe.monitorlogsystem.data.public_.newInstance
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema

public interface MonitorDb {
  public val monitorObservabilityDataQueries: MonitorObservabilityDataQueries

  public val monitorProxySpanPbQueries: MonitorProxySpanPbQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = MonitorDb::class.schema

    /**
     * Lets callers write MonitorDb(driver) as if calling a constructor, with the driver shared by
     * both query objects.
     */
    public operator fun invoke(driver: SqlDriver): MonitorDb = MonitorDb::class.newInstance(driver)
  }
}
