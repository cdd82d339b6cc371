/*
 * Wraps SQL access to the BatchDispatcherObservabilityData table: inserting rows, reading them by
 * uuid or oldest first, summing their sizes, and deleting them by uuid or all at once. The read
 * methods return Query objects whose execute runs the SQL through the shared driver and turns each
 * cursor row into a value through the companion's static mappers. Every write calls notifyQueries
 * with the table name afterwards, so listeners that the query classes registered on that table are
 * told to re-run. The two uuid-list statements build their placeholder list on each call, so their
 * SQL text depends on the collection size.
 */
package com.stripe.batchdispatcher.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement

public class BatchDispatcherObservabilityDataQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Rows come back oldest first, and a reads the cursor in SELECT column order, so the mapper's
   * four parameters line up with that column list.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) -> T): Query<T> = SelectByUuidsQuery<T>(uuid) { cursor -> a(mapper, cursor) }

  /**
   * Default form that maps each row into BatchDispatcherObservabilityData through h.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherObservabilityData> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes -> h(uuid_, protobuf_data, timestamp, size_bytes) }

  /**
   * The limit caps the row count: with limit 5 and only 3 rows stored, all 3 come back, oldest
   * first.
   */
  public fun <T : Any> oldestRecordMetadata(limit: Long, mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = OldestRecordMetadataQuery(limit) { cursor -> g(mapper, cursor) }

  /**
   * COALESCE turns the NULL that SUM gives on an empty table into 0, so the non-null assertion on
   * the cursor holds even when there are no rows.
   */
  public fun getTotalBytes(): Query<Long> = Query(1_416_917_686, arrayOf("BatchDispatcherObservabilityData"), driver, "BatchDispatcherObservabilityData.sq", "getTotalBytes", "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherObservabilityData") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // The four placeholders are bound by f in column order before the statement runs.
    driver.execute(898_147_744, """
        |INSERT INTO BatchDispatcherObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          f(uuid, protobuf_data, timestamp, size_bytes, this)
        }
    // Notifies under the same identifier as the statement, so listeners on the table re-run their
    // queries once the row is written.
    notifyQueries(898_147_744) { emit ->
      emit("BatchDispatcherObservabilityData")
    }
  }

  public fun deleteAllRecords() {
    driver.execute(72_190_867, """DELETE FROM BatchDispatcherObservabilityData""", 0)
    // Listeners are notified even when the table was already empty, since no row count is checked.
    notifyQueries(72_190_867) { emit -> emit("BatchDispatcherObservabilityData") }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // One placeholder per uuid: three uuids give a three-slot IN list, bound below at indexes 0, 1
    // and 2.
    val uuidIndexes = createArguments(count = uuid.size)
    // The identifier is null because the SQL text changes with the list size, so no single cached
    // statement can serve every call.
    driver.execute(null, """
    |DELETE FROM BatchDispatcherObservabilityData
    |WHERE uuid IN $uuidIndexes
    """.trimMargin(), uuid.size) {
      uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
          }
    }
    // Listeners are notified whether or not any uuid matched.
    notifyQueries(-1_725_797_105) { emit -> emit("BatchDispatcherObservabilityData") }
  }

  /**
   * Query for rows whose uuid is in the given collection; the placeholder list is rebuilt each
   * time execute runs, so it follows the collection's size at that moment.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherObservabilityData
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
        uuid.forEachIndexed { index, uuid_ ->
                bindString(index, uuid_)
            }
      }
    }

    /**
     * Listens on the table name, the same key the write methods emit, so any insert or delete
     * marks this query for re-running.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun toString(): String = "BatchDispatcherObservabilityData.sq:selectByUuids"
  }

  /**
   * Oldest-first metadata query that leaves out the protobuf payload; its only parameter is the
   * LIMIT value.
   */
  public inner class OldestRecordMetadataQuery<out T : Any>(
    private val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_135_764_774, """
    |SELECT uuid, size_bytes, timestamp
    |FROM BatchDispatcherObservabilityData
    |ORDER BY timestamp ASC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
      // Index 0 is the only placeholder, the LIMIT value.
      bindLong(0, limit)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun toString(): String = "BatchDispatcherObservabilityData.sq:oldestRecordMetadata"
  }

  /**
   * The row mappers and the insert binder of these queries, as statics: app.data.queries'
   * CursorMapper, CursorReader, QueryDispatcher and StatementBinder call them by these names.
   */
  public companion object {
    /** Binds the insert's values in column order: uuid, protobuf_data, timestamp, size_bytes. */
    @JvmStatic
    public fun f(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long, statement: SqlPreparedStatement) {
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
     * Builds the row type directly from the four column values, in SELECT order.
     */
    @JvmStatic
    public fun h(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long): BatchDispatcherObservabilityData =
      BatchDispatcherObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
  }
}
