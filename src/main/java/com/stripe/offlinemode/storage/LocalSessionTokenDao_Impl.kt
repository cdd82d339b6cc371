/*
 * Stores and reads encrypted session-token rows in the local_session_token table through Room's
 * SQLite driver API. Inserts go through one prebuilt insert adapter. Each read or delete prepares
 * its own statement, binds arguments by 1-based position, steps through the rows and closes the
 * statement in a finally block. The shared __dateTimeConverter turns each entity's created Instant
 * into a Long on insert and back into an Instant on read. Every method suspends inside
 * performSuspending, whose two flags mark reads as read-only and writes as transactional.
 */
package com.stripe.offlinemode.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class LocalSessionTokenDao_Impl(
  __db: RoomDatabase,
) : LocalSessionTokenDao {
  private val __db: RoomDatabase

  private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

  private val __insertAdapterOfLocalSessionTokenEntity: EntityInsertAdapter<LocalSessionTokenEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLocalSessionTokenEntity = object : EntityInsertAdapter<LocalSessionTokenEntity>() {
      // Binding id through nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row
      // id. An entity with id 0 gets the next free id, while one with id 42 replaces any existing
      // row with id 42 because of INSERT OR REPLACE.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `local_session_token` (`account_id`,`serial_number`,`device_type`,`data_blob`,`iv_blob`,`created_timestamp`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

      // Positions 1 to 7 must follow the column order in the query above; changing one without the
      // other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: LocalSessionTokenEntity) {
        statement.bindText(1, entity.accountId)
        statement.bindText(2, entity.serialNumber)
        statement.bindText(3, entity.deviceType)
        statement.bindBlob(4, entity.encryptedData)
        statement.bindBlob(5, entity.encryptionIv)
        // The Long written here is turned back into an Instant by the matching toInstant call in
        // the read queries.
        statement.bindLong(6, __dateTimeConverter.toTimeMs(entity.created))
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Returns the row id SQLite reports for the insert, which for an entity with id 0 is the newly
   * generated one.
   */
  public override suspend fun insert(entity: LocalSessionTokenEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocalSessionTokenEntity.insertAndReturnId(_connection, entity)
  }

  public override suspend fun getByDeviceAndAccount(
    serialNumber: String,
    accountId: String,
    deviceType: String,
  ): LocalSessionTokenEntity? {
    val _sql: String = "SELECT * FROM local_session_token WHERE serial_number = ? AND account_id = ? AND device_type = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serialNumber)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 3
        _stmt.bindText(_argIndex, deviceType)
        // Columns are looked up by name because SELECT * fixes no order; if a column is missing,
        // the lookup throws before any row is read.
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
        val _columnIndexOfEncryptedData: Int = getColumnIndexOrThrow(_stmt, "data_blob")
        val _columnIndexOfEncryptionIv: Int = getColumnIndexOrThrow(_stmt, "iv_blob")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created_timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: LocalSessionTokenEntity?
        if (_stmt.step()) {
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSerialNumber: String
          _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpEncryptedData: ByteArray
          _tmpEncryptedData = _stmt.getBlob(_columnIndexOfEncryptedData)
          val _tmpEncryptionIv: ByteArray
          _tmpEncryptionIv = _stmt.getBlob(_columnIndexOfEncryptionIv)
          val _tmpCreated: Instant
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreated)
          _tmpCreated = __dateTimeConverter.toInstant(_tmp)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result = LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountByAccount(accountId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_session_token WHERE account_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: Int
        // COUNT(*) returns one row even when nothing matches, and its value is then 0; the Long is
        // narrowed to Int.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns up to limit rows for the account, earliest created first. With limit 3 and five rows,
   * the three with the smallest stored timestamps come back; with fewer rows, all of them come
   * back.
   */
  public override suspend fun getOldestByAccount(accountId: String, limit: Int): List<LocalSessionTokenEntity> {
    val _sql: String = "SELECT * FROM local_session_token WHERE account_id = ? ORDER BY created_timestamp ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
        val _columnIndexOfEncryptedData: Int = getColumnIndexOrThrow(_stmt, "data_blob")
        val _columnIndexOfEncryptionIv: Int = getColumnIndexOrThrow(_stmt, "iv_blob")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created_timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<LocalSessionTokenEntity> = mutableListOf<LocalSessionTokenEntity>()
        // Each row becomes one entity, built the same way as in the single-row lookup, and the
        // ascending order of the query is kept.
        while (_stmt.step()) {
          val _item: LocalSessionTokenEntity
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSerialNumber: String
          _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpEncryptedData: ByteArray
          _tmpEncryptedData = _stmt.getBlob(_columnIndexOfEncryptedData)
          val _tmpEncryptionIv: ByteArray
          _tmpEncryptionIv = _stmt.getBlob(_columnIndexOfEncryptionIv)
          val _tmpCreated: Instant
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreated)
          _tmpCreated = __dateTimeConverter.toInstant(_tmp)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item = LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByIds(ids: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM local_session_token WHERE id IN (")
    val _inputSize: Int = ids.size
    // One placeholder is appended per id, so ids [4, 9] give DELETE FROM local_session_token WHERE
    // id IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order from position 1, matching the placeholders generated above.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the delete, and its result is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because this class creates its date converter itself instead of
     * receiving one from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
