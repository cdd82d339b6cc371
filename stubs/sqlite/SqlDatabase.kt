// Stand-in for the renamed androidx.sqlite database and statement types (package `sqlite` of the
// minified build) that migrations and the kiosk's query mappers name.
package sqlite

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** A database connection as migrations see it. */
interface SqlDatabase : SQLiteConnection {
    /** Runs one SQL statement that returns no rows. */
    fun execSql(sql: String) {
        prepare(sql).use { it.step() }
    }
}

typealias SqlStatement = SQLiteStatement
