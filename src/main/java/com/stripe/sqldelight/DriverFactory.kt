package com.stripe.sqldelight

import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema

/**
 * Opens a SQLDelight driver on a database file, creating or migrating it to [schema].
 */
interface DriverFactory {
    fun createDriver(schema: SqlSchema<QueryResult.Value<Unit>>, databaseName: String): SqlDriver
}

/**
 * Runs a database operation and turns its failures into a [DbOutcome].
 */
interface RunDbOperation {
    fun <T> runOperation(block: () -> T): DbOutcome<T>
}

/**
 * Reaches the database files themselves, outside SQLDelight.
 */
interface SqlDelightDatabaseFileContext {
    fun deleteDatabaseFile(fileName: String)

    fun getDatabaseFileSize(fileName: String): DatabaseFileSize
}
