/*
 * Exposes MonitorDb construction and its schema as extensions on the MonitorDb class reference, so
 * callers reach the internal MonitorDbImpl without naming it.
 */
@file:JvmName("MonitorDbImplKt")

package com.stripe.monitorlogsystem.data.public_

import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass

/**
 * Each call wraps the given driver in a new MonitorDbImpl.
 */
public fun KClass<MonitorDb>.newInstance(
  driver: SqlDriver,
): MonitorDb = MonitorDbImpl(driver)

public val KClass<MonitorDb>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = MonitorDbImpl.Schema
