/*
 * Pairs encrypt and decrypt around one shared Cipher, locked with synchronized because init and
 * doFinal change its state. encrypt lets the AES-GCM cipher choose a fresh IV and hands the
 * ciphertext and IV to buildEncryptedEntity. decrypt re-inits with the entity's stored IV and
 * decodes the plaintext through the subclass. It then requires every pair from getCommonFields to
 * be equal, or check throws IllegalStateException.
 */
package com.stripe.offlinemode.cipher

import com.squareup.wire.Message
import com.stripe.offlinemode.storage.OfflineEntity
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts a message [M] into its entity [E] with AES-GCM under [key], and decrypts it back. The
 * columns an entity keeps unencrypted must match the decrypted message.
 */
abstract class BaseOfflineCipher<M : Message<M, *>, E : OfflineEntity>(
    private val cipher: Cipher,
    private val key: Key,
) {
    abstract val entityName: String

    abstract fun buildEncryptedEntity(message: M, encryptedData: ByteArray, encryptionIV: ByteArray): E

    abstract fun decode(encoded: ByteArray, id: Long): M

    abstract fun getCommonFields(entity: E, message: M): List<Pair<Any, Any>>

    fun encrypt(message: M): E = synchronized(cipher) {
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptedData = cipher.doFinal(message.encode())
        // cipher.iv is read inside the lock, before another thread can re-init the cipher with a
        // different IV.
        buildEncryptedEntity(message, encryptedData, cipher.iv)
    }

    fun decrypt(entity: E): M {
        val decrypted = synchronized(cipher) {
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, entity.encryptionIv))
            cipher.doFinal(entity.encryptedData)
        }
        val message = decode(decrypted, entity.id)
        getCommonFields(entity, message).forEach { (column, field) ->
            check(column == field) { "$entityName ${entity.id}: stored $column does not match decrypted $field" }
        }
        return message
    }

    private companion object {
        /**
         * A 128-bit authentication tag; doFinal in decrypt throws if the data or tag fails to
         * verify.
         */
        const val GCM_TAG_BITS = 128
    }
}
