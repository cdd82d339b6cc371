/*
 * Declares suspend Room DAO calls on LocalSessionTokenEntity rows; insert returns a Long and
 * getByDeviceAndAccount returns null when no row matches.
 */
package com.stripe.offlinemode.storage

import androidx.room.Dao

/**
 * Reads and writes the encrypted local session tokens.
 */
@Dao
interface LocalSessionTokenDao {
    suspend fun insert(entity: LocalSessionTokenEntity): Long

    suspend fun getByDeviceAndAccount(serialNumber: String, accountId: String, deviceType: String): LocalSessionTokenEntity?

    suspend fun getCountByAccount(accountId: String): Int

    suspend fun getOldestByAccount(accountId: String, limit: Int): List<LocalSessionTokenEntity>

    suspend fun deleteByIds(ids: List<Long>)
}
