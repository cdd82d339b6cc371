/*
 * Runs the SQL for the BatchDispatcherLogEvent table: select by uuid, total size, oldest rows,
 * insert and delete. Reads are returned as Query objects, whose inner classes bind arguments when
 * run and listen on the table name. Writes run straight on the driver and then call notifyQueries
 * with that same table name, so any registered query listener is told to re-run. The companion's
 * static binder and mappers handle column order for both paths.
 */
package com.stripe.batchdispatcher.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement

public class BatchDispatcherLogEventQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Each cursor row goes to b, which reads the four columns in SELECT order and passes them to the
   * caller's mapper.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid_: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor -> b(mapper, cursor) }

  /**
   * Default mapping: a turns each row into a BatchDispatcherLogEvent.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherLogEvent> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes -> a(uuid_, protobuf_data, timestamp, size_bytes) }

  /**
   * COALESCE turns the NULL that SUM gives on an empty table into 0, so the non-null assertion
   * holds. For example, rows of 100 and 250 bytes give 350, and an empty table gives 0.
   */
  public fun getTotalBytes(): Query<Long> = Query(568767655, arrayOf("BatchDispatcherLogEvent"),
      driver, "BatchDispatcherLogEvent.sq", "getTotalBytes",
      "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherLogEvent") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Gives the caller's mapper the uuid, size and timestamp of the oldest rows, without loading the
   * protobuf bytes.
   */
  public fun <T : Any> oldestRecordMetadata(LIMIT: Long, mapper: (
    uuid: String,
    sizeBytes: Long,
    timestamp: Long
  ) -> T): Query<T> = OldestRecordMetadataQuery(LIMIT) { cursor -> g(mapper, cursor) }

  /**
   * The four placeholders are filled by d, at indexes 0 to 3 in the same column order as the
   * INSERT list.
   */
  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long
  ) {
    driver.execute(2123972815, """
        |INSERT INTO BatchDispatcherLogEvent(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          d(uuid, protobuf_data, timestamp, size_bytes, this)
        }
    // Emits the table name so that queries listening on BatchDispatcherLogEvent are re-run after
    // the insert.
    notifyQueries(2123972815) { emit ->
      emit("BatchDispatcherLogEvent")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // Builds a placeholder list sized to the collection, so the SQL text changes with the number
    // of uuids.
    val uuidsIndexes = createArguments(count = uuid.size)
    // The identifier is null because the statement text is not fixed, so it has no single
    // statement to key on.
    driver.execute(null, """
    |DELETE FROM BatchDispatcherLogEvent
    |WHERE uuid IN $uuidsIndexes
    """.trimMargin(), uuid.size) {
      // Binds each uuid at its position in iteration order, which matches the placeholders built
      // above.
      uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
      }
    }
    notifyQueries(1721020160) { emit ->
      emit("BatchDispatcherLogEvent")
    }
  }

  /**
   * Removes every row with no arguments, then notifies listeners in the same way as the other
   * writes.
   */
  public fun deleteAllRecords() {
    driver.execute(127219714, """DELETE FROM BatchDispatcherLogEvent""", 0)
    notifyQueries(127219714) { emit ->
      emit("BatchDispatcherLogEvent")
    }
  }

  /**
   * Holds the uuid collection and builds the SQL each time execute runs, so a re-run after a
   * notification uses the same uuids.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Matching rows come back sorted by timestamp ascending, oldest first, whatever order the
      // uuids were given in.
      val uuidsIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
      |SELECT uuid, protobuf_data, timestamp, size_bytes
      |FROM BatchDispatcherLogEvent
      |WHERE uuid IN $uuidsIndexes
      |ORDER BY timestamp ASC
      """.trimMargin(), mapper, uuid.size) {
        uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
        }
      }
    }

    /**
     * Registers on the table name, which is the same key the write methods emit.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherLogEvent", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherLogEvent", listener = listener)
    }

    override fun toString(): String = "BatchDispatcherLogEvent.sq:selectByUuids"
  }

  /**
   * Holds the LIMIT value and binds it as the statement's only parameter.
   */
  public inner class OldestRecordMetadataQuery<out T : Any>(
    private val limit: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * With timestamps 5, 3 and 9 and a limit of 2, returns the rows stamped 3 and 5, in that
     * order.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-916438507, """
    |SELECT uuid, size_bytes, timestamp
    |FROM BatchDispatcherLogEvent
    |ORDER BY timestamp ASC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, limit)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherLogEvent", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherLogEvent", listener = listener)
    }

    override fun toString(): String = "BatchDispatcherLogEvent.sq:oldestRecordMetadata"
  }

  /**
   * The row mappers and the insert binder of these queries, as statics: app.data.queries'
   * CursorMapper, CursorReader, QueryDispatcher and StatementBinder call them by these names.
   */
  public companion object {
    /** Binds the insert's values in column order: uuid, protobuf_data, timestamp, size_bytes. */
    @JvmStatic
    public fun d(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long, statement: SqlPreparedStatement) {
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
    public fun <T : Any> b(mapper: (String, ByteArray, Long, Long) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getBytes(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!)

    /**
     * Builds the entity from the mapped values; it is the mapper used by the plain selectByUuids
     * overload.
     */
    @JvmStatic
    public fun a(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long): BatchDispatcherLogEvent =
      BatchDispatcherLogEvent(uuid, protobuf_data, timestamp, size_bytes)
  }
}
