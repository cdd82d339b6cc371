/*
 * Specializes the base offline cipher for LocalSessionToken messages, with the Cipher and Key
 * handed straight to BaseOfflineCipher. The hooks build the stored entity from a message plus its
 * ciphertext and IV, and decode plaintext bytes back into a message. They also list the field
 * pairs that tie an entity to its decrypted message.
 */
package com.stripe.offlinemode.cipher

import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import com.stripe.proto.model.offline_mode.LocalSessionToken
import java.security.Key
import java.time.Instant
import javax.crypto.Cipher

/**
 * Handles encryption and decryption of LocalSessionToken data
 */
class LocalSessionTokenCipher(
    cipher: Cipher,
    key: Key
) : BaseOfflineCipher<LocalSessionToken, LocalSessionTokenEntity>(cipher, key) {
    override val entityName = "local_session_token"

    override fun buildEncryptedEntity(
        message: LocalSessionToken,
        encryptedData: ByteArray,
        encryptionIV: ByteArray
    ): LocalSessionTokenEntity {
        // Identifying fields are stored in plain form beside the ciphertext. created_at is read as
        // epoch milliseconds, so 1500 becomes an Instant 1.5 seconds after the epoch.
        return LocalSessionTokenEntity(
            accountId = message.account_id,
            serialNumber = message.serial_number,
            deviceType = message.device_type,
            encryptedData = encryptedData,
            encryptionIv = encryptionIV,
            created = Instant.ofEpochMilli(message.created_at),
            id = message.id
        )
    }

    override fun decode(encoded: ByteArray, id: Long): LocalSessionToken {
        // The decoded id is replaced by the caller's id, so the message carries the storage id
        // rather than whatever id was serialized.
        return LocalSessionToken.ADAPTER.decode(encoded).copy(id = id)
    }

    override fun getCommonFields(
        entity: LocalSessionTokenEntity,
        message: LocalSessionToken
    ): List<Pair<Any, Any>> {
        // Each pair is the entity value first, then the message value. created is turned back into
        // epoch milliseconds so both sides are Long values.
        return listOf(
            entity.id to message.id,
            entity.accountId to message.account_id,
            entity.serialNumber to message.serial_number,
            entity.deviceType to message.device_type,
            entity.created.toEpochMilli() to message.created_at
        )
    }
}
