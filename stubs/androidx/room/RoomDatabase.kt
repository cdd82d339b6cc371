// Stand-in for Room's RoomDatabase (room-runtime is an AAR the build can't use): one SQLite connection
// on the JDBC driver (org.xerial:sqlite-jdbc), created or migrated to the database's version on first
// use by PRAGMA user_version, with one user at a time.
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sqlite.SqlDatabase

abstract class RoomDatabase(private val builder: a0_2, private val version: Int) {
    private val mutex = Mutex()
    private var connection: JdbcConnection? = null

    /** Creates the schema of [version] in an empty database. */
    protected abstract fun createAllTables(connection: SqlDatabase)

    internal suspend fun <R> useConnection(inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        withContext(Dispatchers.IO) {
            // One connection serves one caller at a time; Room's pool lets several readers run at
            // once.
            mutex.withLock {
                val opened = connection ?: open().also { connection = it }
                if (inTransaction) opened.inTransaction { block(opened) } else block(opened)
            }
        }

    fun close() {
        connection?.close()
        connection = null
    }

    private fun open(): JdbcConnection {
        // Opens the file through the JDBC driver, where Room on Android goes through the
        // platform's SQLite.
        val opened = JdbcConnection(DriverManager.getConnection("jdbc:sqlite:${builder.path}"))
        try {
            val current = opened.prepare("PRAGMA user_version").use { it.step(); it.getLong(0).toInt() }
            if (current != version) {
                opened.inTransaction {
                    // Room also records and checks a schema identity hash in room_master_table;
                    // this stub neither writes nor checks it.
                    if (current == 0) createAllTables(opened) else migrate(opened, current)
                    opened.prepare("PRAGMA user_version = $version").use { it.step() }
                }
            }
        } catch (e: Exception) {
            opened.close()
            throw e
        }
        return opened
    }

    private fun migrate(connection: SqlDatabase, from: Int) {
        var current = from
        while (current < version) {
            val migration = builder.migrations
                .filter { it.startVersion == current && it.endVersion <= version }
                .maxByOrNull { it.endVersion }
                ?: throw IllegalStateException("A migration from $current to $version was required but not found.")
            migration.migrate(connection)
            current = migration.endVersion
        }
    }
}

private class JdbcConnection(private val connection: Connection) : SqlDatabase {
    override fun prepare(sql: String): SQLiteStatement = JdbcStatement(connection.prepareStatement(sql))

    fun <R> inTransaction(block: () -> R): R {
        connection.autoCommit = false
        try {
            return block().also { connection.commit() }
        } catch (e: Throwable) {
            connection.rollback()
            throw e
        } finally {
            connection.autoCommit = true
        }
    }

    override fun close() = connection.close()
}

private class JdbcStatement(private val statement: PreparedStatement) : SQLiteStatement {
    private var executed = false
    private var resultSet: ResultSet? = null

    override fun bindBlob(index: Int, value: ByteArray) = statement.setBytes(index, value)

    override fun bindLong(index: Int, value: Long) = statement.setLong(index, value)

    override fun bindText(index: Int, value: String) = statement.setString(index, value)

    override fun getBlob(index: Int): ByteArray = row().getBytes(index + 1)

    override fun getLong(index: Int): Long = row().getLong(index + 1)

    override fun getText(index: Int): String = row().getString(index + 1)

    override fun getColumnCount(): Int = statement.metaData?.columnCount ?: 0

    override fun getColumnName(index: Int): String = statement.metaData.getColumnName(index + 1)

    override fun step(): Boolean {
        if (!executed) {
            executed = true
            if (!statement.execute()) return false
            resultSet = statement.resultSet
        }
        return resultSet?.next() ?: false
    }

    private fun row(): ResultSet = checkNotNull(resultSet) { "No row: step() was not called or returned false" }

    override fun close() = statement.close()
}
