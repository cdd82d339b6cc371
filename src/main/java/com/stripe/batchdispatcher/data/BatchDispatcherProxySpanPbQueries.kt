/*
 * Provides the SQL operations on the BatchDispatcherProxySpanPb table: inserting a span record,
 * reading full rows for a set of uuids or metadata for the oldest rows, summing stored byte sizes,
 * and deleting rows by uuid or all at once. Read methods return Query objects that run their SQL
 * only when executed, and each cursor row is passed through a companion reader (f or h) into a
 * caller-supplied lambda. Every write runs its statement first and then calls notifyQueries with
 * the table name. Listeners that the two inner query classes register under that same name are
 * therefore told to re-run after each write.
 */
package com.stripe.batchdispatcher.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement

public class BatchDispatcherProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper gets the columns in SELECT order, read by f from cursor indexes 0 to 3, and rows
   * arrive oldest timestamp first.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>,
    mapper: (
      uuid: String,
      protobuf_data: ByteArray,
      timestamp: Long,
      size_bytes: Long,
    ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor -> f(mapper, cursor) }

  /**
   * Default overload that turns each row into a BatchDispatcherProxySpanPb through i.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherProxySpanPb> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes -> i(uuid_, protobuf_data, timestamp, size_bytes) }

  /**
   * The mapper's order is uuid, size_bytes, timestamp, with size before timestamp, unlike the
   * full-row order used by selectByUuids.
   */
  public fun <T : Any> oldestRecordMetadata(limit: Long,
    mapper: (
      uuid: String,
      size_bytes: Long,
      timestamp: Long,
    ) -> T): Query<T> = OldestRecordMetadataQuery(limit) { cursor -> h(mapper, cursor) }

  /**
   * COALESCE turns the NULL sum of an empty table into 0, so the !! on getLong(0) holds; with rows
   * of 100 and 250 bytes the result is 350.
   */
  public fun getTotalBytes(): Query<Long> = Query(-410_278_121,
      arrayOf("BatchDispatcherProxySpanPb"), driver, "BatchDispatcherProxySpanPb.sq",
      "getTotalBytes", "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherProxySpanPb") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // The statement declares four placeholders, matching the parameter count of 4 and the four
    // binds done by a.
    driver.execute(-1_708_184_481,
        """
    |INSERT INTO BatchDispatcherProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
    |VALUES (?, ?, ? ,?)
    """.trimMargin(), 4) {
      a(uuid, protobuf_data, timestamp, size_bytes, this)
    }
    // Runs after the insert so that notified listeners re-query and see the new row.
    notifyQueries(-1_708_184_481) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // The placeholder list is sized to the collection and the SQL is rebuilt on each call; for
    // three uuids it holds three placeholders, bound at indexes 0, 1 and 2.
    val uuidIndexes = createArguments(count = uuid.size)
    driver.execute(null, """
        |DELETE FROM BatchDispatcherProxySpanPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
          }
        }
    notifyQueries(741_974_384) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  public fun deleteAllRecords() {
    // Takes no parameters, so the count is 0 and no binder is passed.
    driver.execute(497_414_034, """DELETE FROM BatchDispatcherProxySpanPb""", 0)
    notifyQueries(497_414_034) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  /**
   * Keeps the uuid collection and rebuilds the IN placeholder list on every execution, so its size
   * is read when the query runs.
   */
  inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
        uuid.forEachIndexed { index, uuid_ ->
            bindString(index, uuid_)
        }
      }
    }

    override fun addListener(listener: Query.Listener) {
      // Registers under the table name that insert and both delete methods emit, so any of those
      // writes notifies this listener.
      driver.addListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun toString(): String = "BatchDispatcherProxySpanPb.sq:selectByUuids"
  }

  inner class OldestRecordMetadataQuery<out T : Any>(
    private val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Returns only metadata and skips the blob. With limit 2 and stored timestamps 30, 10 and 20,
     * it yields the rows at 10 and then 20.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_915_400_613,
        """
    |SELECT uuid, size_bytes, timestamp
    |FROM BatchDispatcherProxySpanPb
    |ORDER BY timestamp ASC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, limit)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun toString(): String = "BatchDispatcherProxySpanPb.sq:oldestRecordMetadata"
  }

  /**
   * The row mappers and the insert binder of these queries, as statics: app.data.queries'
   * CursorMapper, CursorReader, QueryDispatcher and StatementBinder call them by these names.
   */
  public companion object {
    /** Binds the insert's values in column order: uuid, protobuf_data, timestamp, size_bytes. */
    @JvmStatic
    public fun a(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long, statement: SqlPreparedStatement) {
      // Indexes are zero-based and must follow the VALUES placeholder order; swapping the last two
      // would store the timestamp as the size.
      statement.bindString(0, uuid)
      statement.bindBytes(1, protobuf_data)
      statement.bindLong(2, timestamp)
      statement.bindLong(3, size_bytes)
    }

    /** Metadata row: uuid, size_bytes, timestamp. */
    @JvmStatic
    public fun <T : Any> h(mapper: (String, Long, Long) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!)

    /** Full row: uuid, protobuf_data, timestamp, size_bytes. */
    @JvmStatic
    public fun <T : Any> f(mapper: (String, ByteArray, Long, Long) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getBytes(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!)

    /**
     * Builds the row object from a full row; selectByUuids uses it as its default mapper.
     */
    @JvmStatic
    public fun i(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long): BatchDispatcherProxySpanPb =
      BatchDispatcherProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
  }
}
