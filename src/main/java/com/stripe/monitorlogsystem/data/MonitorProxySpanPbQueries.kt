/*
 * Runs the SQL for the MonitorProxySpanPb table through a SqlDriver: insert one row, delete rows
 * by uuid, list every row's uuid, size and timestamp oldest first, and load full rows for given
 * uuids. Inserts and deletes notify listeners under the table name. Queries returned here register
 * under that same name, so they re-run after those writes. Binding and cursor reading are
 * delegated to the companion's static functions d, c, f and g.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement

public class MonitorProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // Because the SQL text never varies, the statement carries an identifier the driver may cache
    // it under. The binder d fills the placeholders.
    driver.execute(569_525_446, """
        |INSERT INTO MonitorProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          d(uuid, protobuf_data, timestamp, size_bytes, this)
        }
    // Notifying under the table name is what makes open queries on MonitorProxySpanPb refresh
    // after the insert.
    notifyQueries(569_525_446) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // Builds one placeholder per uuid. For example, two uuids give (?, ?), and the loop below
    // binds them at indices 0 and 1.
    val uuidIndexes = createArguments(count = uuid.size)
    // The identifier is null because the placeholder count makes the SQL text differ between
    // calls.
    driver.execute(null, """
        |DELETE FROM MonitorProxySpanPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
          }
        }
    notifyQueries(-622_553_303) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  /**
   * The column order here is uuid, size_bytes, timestamp, and mapper c reads the cursor in exactly
   * that order. Changing one without the other would exchange the two Long values.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(-1_316_735_642, arrayOf("MonitorProxySpanPb"), driver,
      "MonitorProxySpanPb.sq", "allRecordMetadataOrderedByTimestamp",
      "SELECT uuid, size_bytes, timestamp\nFROM MonitorProxySpanPb\nORDER BY timestamp ASC") { cursor -> c(mapper, cursor) }

  /**
   * The query keeps the uuid collection and produces its SQL only when executed.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor -> f(mapper, cursor) }

  /**
   * An overload that builds MonitorProxySpanPb rows through g.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<MonitorProxySpanPb> = selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes -> g(uuid_, protobuf_data, timestamp, size_bytes) }

  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The IN list is regenerated on each execution to fit the held collection's current size.
     * Results are ordered by ascending timestamp.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
                bindString(index, uuid_)
            }
          }
    }

    /**
     * Registering under the table name ties this query to the notifications sent by insert and
     * deleteByUuids.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MonitorProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MonitorProxySpanPb", listener = listener)
    }

    override fun toString(): String = "MonitorProxySpanPb.sq:selectByUuids"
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
    public fun <T : Any> c(mapper: (String, Long, Long) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!)

    /** Full row: uuid, protobuf_data, timestamp, size_bytes. */
    @JvmStatic
    public fun <T : Any> f(mapper: (String, ByteArray, Long, Long) -> T, cursor: SqlCursor): T =
      mapper(cursor.getString(0)!!, cursor.getBytes(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!)

    /**
     * Creates the row object for the selectByUuids overload without a mapper.
     */
    @JvmStatic
    public fun g(uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long): MonitorProxySpanPb =
      MonitorProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
  }
}
