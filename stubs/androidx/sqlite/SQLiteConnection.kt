// Stand-in for androidx.sqlite's SQLiteConnection (the androidx SQLite library is an AAR the build can't
// use): a connection to one database that prepares statements.
package androidx.sqlite

interface SQLiteConnection : AutoCloseable {
    fun prepare(sql: String): SQLiteStatement
}
