/*
 * Runs the SQL for the MonitorObservabilityData table through a SqlDriver: insert one row, delete
 * rows by uuid, read every row's uuid, size and timestamp in timestamp order, and read full rows
 * for a set of uuids. Each write calls notifyQueries with the table name. The select queries
 * listen under that same name, so a live Query re-runs after any insert or delete made here. The
 * companion's static functions do the parameter binding and row mapping for these statements.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement

public class MonitorObservabilityDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // The SQL text is fixed, so the statement carries an identifier the driver can cache it under.
    // The binder e fills the four placeholders in column order.
    driver.execute(2_101_056_711, """
        |INSERT INTO MonitorObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          e(uuid, protobuf_data, timestamp, size_bytes, this)
        }
    // Without this notification, queries listening on the table would not see the new row.
    notifyQueries(2_101_056_711) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // Builds one placeholder per uuid. For example, three uuids give (?, ?, ?), and the loop below
    // binds them at indices 0, 1 and 2.
    val uuidIndexes = createArguments(count = uuid.size)
    // The identifier is null because the SQL text changes with the number of uuids, so no single
    // cached statement could serve every call.
    driver.execute(null, """
        |DELETE FROM MonitorObservabilityData
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
          }
        }
    notifyQueries(-1_318_947_832) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  /**
   * The mapper takes size_bytes before timestamp to match this SELECT, which is not the full-row
   * order. Swapping the two Long parameters would still compile but would silently exchange the
   * values.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(489_263_365, arrayOf("MonitorObservabilityData"), driver,
      "MonitorObservabilityData.sq", "allRecordMetadataOrderedByTimestamp",
      "SELECT uuid, size_bytes, timestamp\nFROM MonitorObservabilityData\nORDER BY timestamp ASC")
      { cursor -> f(mapper, cursor) }

  /**
   * The returned query holds the collection and builds its SQL only when executed.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor -> b(mapper, cursor) }

  /**
   * An overload that maps each row directly to MonitorObservabilityData through c.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<MonitorObservabilityData> = selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes -> c(uuid_, protobuf_data, timestamp, size_bytes) }

  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The placeholder list is rebuilt on every execution because its length depends on the held
     * collection. Rows come back oldest first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorObservabilityData
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
                bindString(index, uuid_)
            }
          }
    }

    /**
     * Listeners are keyed by table name, so insert and deleteByUuids, which notify that name,
     * cause this query to re-run.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MonitorObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MonitorObservabilityData", listener = listener)
    }

    override fun toString(): String = "MonitorObservabilityData.sq:selectByUuids"
  }

  /**
   * The row mappers and the insert binder of these queries, as statics: app.data.queries'
   * CursorMapper, CursorReader, QueryDispatcher and StatementBinder call them by these names.
   */
  public companion object {
    /** Binds the insert's values in column order: uuid, protobuf_data, timestamp, size_bytes. */
    @JvmStatic
    public fun e(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long, statement: SqlPreparedStatement) {
      statement.bindString(0, uuid)
      statement.bindBytes(1, protobuf_data)
      statement.bindLong(2, timestamp)
      statement.bindLong(3, size_bytes)
    }

    /** Metadata row: uuid, size_bytes, timestamp. */
    @JvmStatic
    public fun <T : Any> f(mapper: (String, Long, Long) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!)

    /** Full row: uuid, protobuf_data, timestamp, size_bytes. */
    @JvmStatic
    public fun <T : Any> b(mapper: (String, ByteArray, Long, Long) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getBytes(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!)

    /**
     * Builds the row object used by the selectByUuids overload without a mapper.
     */
    @JvmStatic
    public fun c(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long): MonitorObservabilityData =
      MonitorObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
  }
}
