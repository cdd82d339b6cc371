// Stand-in for androidx.sqlite's SQLiteStatement (the androidx SQLite library is an AAR the build can't
// use): a prepared statement; indexes of bound arguments start at 1, indexes of columns at 0.
package androidx.sqlite

interface SQLiteStatement : AutoCloseable {
    fun bindBlob(index: Int, value: ByteArray)

    fun bindLong(index: Int, value: Long)

    fun bindText(index: Int, value: String)

    fun getBlob(index: Int): ByteArray

    fun getLong(index: Int): Long

    fun getText(index: Int): String

    fun getColumnCount(): Int

    fun getColumnName(index: Int): String

    /** Runs the statement on the first call; returns true while a result row is there to read. */
    fun step(): Boolean
}
