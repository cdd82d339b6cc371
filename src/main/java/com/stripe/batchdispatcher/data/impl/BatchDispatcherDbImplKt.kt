/*
 * Extension members on BatchDispatcherDb's KClass return the schema and build new instances, so
 * callers never name the internal implementation class.
 */
package com.stripe.batchdispatcher.data.impl

import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass

internal val KClass<BatchDispatcherDb>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = BatchDispatcherDbImpl.Schema

/**
 * Every call creates a new BatchDispatcherDbImpl on the given driver.
 */
internal fun KClass<BatchDispatcherDb>.newInstance(driver: SqlDriver): BatchDispatcherDb =
    BatchDispatcherDbImpl(driver)
