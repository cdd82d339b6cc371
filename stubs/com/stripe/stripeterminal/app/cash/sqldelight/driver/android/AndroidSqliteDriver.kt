// Stands in for SQLDelight's Android driver (an Android-only artifact that is not served): the
// same database file under the context's database directory, opened through the served JDBC
// SQLite driver, with the schema created or migrated by its user_version as the Android open
// helper does.
package com.stripe.stripeterminal.app.cash.sqldelight.driver.android

import android.content.Context
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema
import com.stripe.stripeterminal.app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.util.Properties

class AndroidSqliteDriver private constructor(
    private val driver: JdbcSqliteDriver,
) : SqlDriver by driver {
    constructor(
        schema: SqlSchema<QueryResult.Value<Unit>>,
        context: Context,
        name: String?,
    ) : this(open(schema, context, name))

    private companion object {
        fun open(schema: SqlSchema<QueryResult.Value<Unit>>, context: Context, name: String?): JdbcSqliteDriver {
            val url = if (name == null) {
                JdbcSqliteDriver.IN_MEMORY
            } else {
                val file = context.getDatabasePath(name)
                file.parentFile?.mkdirs()
                JdbcSqliteDriver.IN_MEMORY + file.absolutePath
            }
            val driver = JdbcSqliteDriver(url, Properties())
            val version = driver.executeQuery(null, "PRAGMA user_version", { cursor ->
                QueryResult.Value(if (cursor.next().value) cursor.getLong(0) ?: 0L else 0L)
            }, 0).value
            if (version == 0L) {
                schema.create(driver)
                driver.execute(null, "PRAGMA user_version = ${schema.version}", 0)
            } else if (version < schema.version) {
                schema.migrate(driver, version, schema.version)
                driver.execute(null, "PRAGMA user_version = ${schema.version}", 0)
            }
            return driver
        }
    }
}
