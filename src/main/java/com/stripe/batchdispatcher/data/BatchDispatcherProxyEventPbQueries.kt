/*
 * Reads and writes the BatchDispatcherProxyEventPb table through a SQLDelight driver, keeping a
 * byte payload, a timestamp and a byte size for each uuid. Each write runs its SQL and then emits
 * the table name, so listeners registered under that name learn that results changed. Reads return
 * Query objects whose execute builds, binds and runs the SQL each time they are run, and the
 * companion's static functions turn cursor rows into values. The uuid-based statements expand one
 * placeholder per uuid, so their SQL text follows the collection's size. getTotalBytes uses
 * COALESCE, so an empty table yields 0 and not null; sizes of 100 and 250 give 350.
 */
package com.stripe.batchdispatcher.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Inherits the driver and notifyQueries from TransacterImpl, and the nested query classes read
 * that same driver.
 */
class BatchDispatcherProxyEventPbQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Builds a query for the rows whose uuid is in the collection, oldest timestamp first, and
     * hands each row's four columns to mapper through a. A uuid with no row adds nothing, and a
     * uuid listed twice still matches its row only once.
     */
    fun <T : Any> selectByUuids(
        uuid: Collection<String>,
        mapper: (
            uuid: String,
            protobuf_data: ByteArray,
            timestamp: Long,
            size_bytes: Long,
        ) -> T,
    ): Query<T> = SelectByUuidsQuery(uuid) { cursor -> a(mapper, cursor) }

    /**
     * Uses c as the mapper, so each row becomes a BatchDispatcherProxyEventPb.
     */
    fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherProxyEventPb> =
        selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes -> c(uuid_, protobuf_data, timestamp, size_bytes) }

    /** Deletes all records from the table. */
    fun deleteAllRecords() {
        // Takes no bound arguments; the emit below marks every read of this table, getTotalBytes
        // included, as changed.
        driver.execute(535459114, """DELETE FROM BatchDispatcherProxyEventPb""", 0)
        notifyQueries(535459114) { emit ->
            emit("BatchDispatcherProxyEventPb")
        }
    }

    /** Deletes records with the given UUIDs. */
    fun deleteByUuids(uuid: Collection<String>) {
        // Builds one placeholder per uuid, so three uuids give a three-slot IN list, and uuid.size
        // is passed as the bind count to match.
        val uuidIndexes = createArguments(count = uuid.size)
        driver.execute(null, """
        |DELETE FROM BatchDispatcherProxyEventPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
            // Binds by zero-based index in iteration order, which is the order of the
            // placeholders.
            uuid.forEachIndexed { index, uuid_ ->
                bindString(index, uuid_)
            }
        }
        // Emits the table name even when no uuid matched a row.
        notifyQueries(423936728) { emit ->
            emit("BatchDispatcherProxyEventPb")
        }
    }

    /** Gets the total size of all events. */
    fun getTotalBytes(): Query<Long> = Query(-728315777, arrayOf("BatchDispatcherProxyEventPb"),
            driver, "BatchDispatcherProxyEventPb.sq", "getTotalBytes",
            """SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherProxyEventPb""") { cursor ->
        cursor.getLong(0)!!
    }

    /** Inserts a new record into the table. */
    fun insert(
        uuid: String,
        protobuf_data: ByteArray,
        timestamp: Long,
        size_bytes: Long,
    ) {
        // Declares four parameters in the order of the column list, and b binds the values in that
        // same order.
        driver.execute(347688951,
                """
        |INSERT INTO BatchDispatcherProxyEventPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
            b(uuid, protobuf_data, timestamp, size_bytes, this)
        }
        notifyQueries(347688951) { emit ->
            emit("BatchDispatcherProxyEventPb")
        }
    }

    /** Gets metadata of the oldest records up to the specified limit. */
    fun <T : Any> oldestRecordMetadata(limit: Long, mapper: (
        uuid: String,
        size_bytes: Long,
        timestamp: Long,
    ) -> T): Query<T> = OldestRecordMetadataQuery(limit) { cursor -> g(mapper, cursor) }

    /**
     * Keeps the uuid collection and rebuilds the SQL on every execute, because the number of
     * placeholders depends on the collection's size.
     */
    inner class SelectByUuidsQuery<out T : Any>(
        private val uuid: Collection<String>,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            val uuidIndexes = createArguments(count = uuid.size)
            return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherProxyEventPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
                uuid.forEachIndexed { index, uuid_ ->
                    bindString(index, uuid_)
                }
            }
        }

        /**
         * Registers under the table name, the key that insert and both deletes emit, so any of
         * those writes notifies this query.
         */
        override fun addListener(listener: Query.Listener) {
          driver.addListener("BatchDispatcherProxyEventPb", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
          driver.removeListener("BatchDispatcherProxyEventPb", listener = listener)
        }

        override fun toString(): String = "BatchDispatcherProxyEventPb.sq:selectByUuids"
    }

    /**
     * Returns at most limit rows of uuid, size_bytes and timestamp, oldest first. With timestamps
     * 5, 1 and 3 and a limit of 2, the rows stamped 1 and 3 come back. Rows with equal timestamps
     * have no set order between them.
     */
    inner class OldestRecordMetadataQuery<out T : Any>(
        private val limit: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(218278717, """
      |SELECT uuid, size_bytes, timestamp
      |FROM BatchDispatcherProxyEventPb
      |ORDER BY timestamp ASC
      |LIMIT ?
      """.trimMargin(), mapper, 1) {
        // The limit is the only parameter and is bound at index 0.
        bindLong(0, limit)
      }

        override fun addListener(listener: Query.Listener) {
          driver.addListener("BatchDispatcherProxyEventPb", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
          driver.removeListener("BatchDispatcherProxyEventPb", listener = listener)
        }

        override fun toString(): String = "BatchDispatcherProxyEventPb.sq:oldestRecordMetadata"
    }

    /**
     * The row mappers and the insert binder of these queries, as statics: app.data.queries'
     * CursorMapper, CursorReader, QueryDispatcher and StatementBinder call them by these names.
     */
    public companion object {
        /** Binds the insert's values in column order: uuid, protobuf_data, timestamp, size_bytes. */
        @JvmStatic
        public fun b(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long, statement: SqlPreparedStatement) {
            statement.bindString(0, uuid)
            statement.bindBytes(1, protobuf_data)
            statement.bindLong(2, timestamp)
            statement.bindLong(3, size_bytes)
        }

        /** Metadata row: uuid, size_bytes, timestamp. */
        @JvmStatic
        public fun <T : Any> g(mapper: (String, Long, Long) -> T, cursor: SqlCursor): T =
            mapper(cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!)

        /** Full row: uuid, protobuf_data, timestamp, size_bytes. */
        @JvmStatic
        public fun <T : Any> a(mapper: (String, ByteArray, Long, Long) -> T, cursor: SqlCursor): T =
            mapper(cursor.getString(0)!!, cursor.getBytes(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!)

        /**
         * Builds the data class from a full row's values; the non-generic selectByUuids passes it
         * as its mapper.
         */
        @JvmStatic
        public fun c(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long): BatchDispatcherProxyEventPb =
            BatchDispatcherProxyEventPb(uuid, protobuf_data, timestamp, size_bytes)
    }
}
