// Stand-in for Room's EntityInsertAdapter (room-runtime is an AAR the build can't use): binds an entity
// to its generated INSERT statement and runs it.
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class EntityInsertAdapter<T> {
    protected abstract fun createQuery(): String

    protected abstract fun bind(statement: SQLiteStatement, entity: T)

    /** Inserts [entity] and returns the rowid of the written row. */
    fun insertAndReturnId(connection: SQLiteConnection, entity: T): Long {
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
        return connection.prepare("SELECT last_insert_rowid()").use { statement ->
            if (statement.step()) statement.getLong(0) else -1
        }
    }
}
