package com.stripe.offlinemode.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "local_session_token"
)
data class LocalSessionTokenEntity(
    @ColumnInfo(name = "account_id")
    override val accountId: String,
    @ColumnInfo(name = "serial_number")
    val serialNumber: String,
    @ColumnInfo(name = "device_type")
    val deviceType: String,
    @ColumnInfo(name = "data_blob")
    override val encryptedData: ByteArray,
    @ColumnInfo(name = "iv_blob")
    override val encryptionIv: ByteArray,
    @ColumnInfo(name = "created_timestamp")
    val created: Instant,
    @PrimaryKey(autoGenerate = true)
    override var id: Long
) : OfflineEntity {

    // Byte arrays are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalSessionTokenEntity) return false
        if (accountId != other.accountId) return false
        if (serialNumber != other.serialNumber) return false
        if (deviceType != other.deviceType) return false
        if (!encryptedData.contentEquals(other.encryptedData)) return false
        if (!encryptionIv.contentEquals(other.encryptionIv)) return false
        if (created != other.created) return false
        // Because id is part of equality, an entity built with id 0 is not equal to the same row
        // read back with its assigned id.
        return id == other.id
    }

    /**
     * Combines the same fields as equals and uses content hashes for the arrays, so entities that
     * are equal also have the same hash.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + encryptedData.contentHashCode()
        result = 31 * result + encryptionIv.contentHashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
