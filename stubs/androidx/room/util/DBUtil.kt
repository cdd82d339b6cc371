// Stand-in for Room's generated-code helpers in androidx.room.util (room-runtime is an AAR the build
// can't use).
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Runs [block] on the database's connection off the caller's thread, in a transaction if asked. */
suspend fun <R> performSuspending(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R = db.useConnection(inTransaction, block)

/** The index of the result column [name]; throws if the statement has no such column. */
fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
    val index = (0 until stmt.getColumnCount()).firstOrNull { stmt.getColumnName(it) == name }
    return index ?: throw IllegalArgumentException("Column '$name' does not exist.")
}

/** Appends [count] comma-separated `?` placeholders. */
fun appendPlaceholders(builder: StringBuilder, count: Int) {
    repeat(count) { i ->
        builder.append("?")
        if (i < count - 1) builder.append(",")
    }
}
