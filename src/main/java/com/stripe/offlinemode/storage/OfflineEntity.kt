package com.stripe.offlinemode.storage

/**
 * A stored row whose message is kept encrypted: the account it belongs to, the encrypted bytes and
 * the IV they were encrypted with.
 */
interface OfflineEntity {
    val accountId: String
    val encryptedData: ByteArray
    val encryptionIv: ByteArray
    var id: Long
}
