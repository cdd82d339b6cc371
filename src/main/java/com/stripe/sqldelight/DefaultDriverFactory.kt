/*
 * Builds SQLDelight drivers backed by Android SQLite: createDriver pairs the held Context with a
 * schema and file name and returns an AndroidSqliteDriver.
 */
package com.stripe.sqldelight

import android.content.Context
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema
import com.stripe.stripeterminal.app.cash.sqldelight.driver.android.AndroidSqliteDriver

/**
 * Default implementation of [DriverFactory] using SQLDelight's AndroidSqliteDriver.
 */
class DefaultDriverFactory(
    private val context: Context,
): DriverFactory {
    override fun createDriver(
        schema: SqlSchema<QueryResult.Value<Unit>>,
        dbFileName: String
    ): SqlDriver {
        // A new driver is built on every call and nothing is cached, so each caller owns the
        // driver it gets back.
        return AndroidSqliteDriver(
            schema = schema,
            context = context,
            name = dbFileName,
        )
    }
}
