/*
 * Keeps reader session tokens encrypted on the device, scoped to the account ID held in the
 * offline key-value store. storeToken builds a token record stamped with the current time,
 * encrypts it with the cipher, and inserts it through the DAO. It then trims that account's rows
 * back to the cap by deleting the oldest ones. getToken looks a token up by serial number, account
 * and device name, then decrypts it. Both methods give up with a warning when no account ID is
 * set, and they log exceptions instead of throwing them.
 */
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.storage.LocalSessionTokenDao
import com.stripe.proto.model.offline_mode.LocalSessionToken
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * All token state lives behind the DAO; the instance itself only holds its collaborators.
 */
class AndroidLocalSessionTokenRepository(
    private val localSessionTokenDao: LocalSessionTokenDao,
    private val localSessionTokenCipher: LocalSessionTokenCipher,
    private val offlineKeyValueStore: OfflineKeyValueStore,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : LocalSessionTokenRepository {

    /**
     * Evicts oldest tokens to maintain MAX_TOKENS_PER_ACCOUNT limit.
     * No-ops if below limit. Logs failed operations and continues (non-blocking).
     */
    private suspend fun evictOldTokensIfNeeded(accountId: String) {
        try {
            val currentCount = localSessionTokenDao.getCountByAccount(accountId)
            // A count of exactly 1000 is left alone. Eviction starts only once a store pushes the
            // count past the cap, for example to 1001.
            if (currentCount <= MAX_TOKENS_PER_ACCOUNT) {
                return
            }

            // For example, 1003 stored rows gives 3 to evict, which brings the account back down
            // to 1000.
            val numToEvict = currentCount - MAX_TOKENS_PER_ACCOUNT
            val tokensToEvict = localSessionTokenDao.getOldestByAccount(accountId, numToEvict)

            if (tokensToEvict.isEmpty()) {
                return
            }

            // Log details about evicted tokens (best effort - decrypt failures won't block eviction)
            val evictedTokenDetails = tokensToEvict.mapNotNull { entity ->
                try {
                    val decrypted = localSessionTokenCipher.decrypt(entity)
                    Triple(decrypted.serial_number, decrypted.device_type, decrypted.token)
                } catch (e: Exception) {
                    // Log decrypt failures but don't prevent eviction
                    logger.e("Failed to decrypt token for logging during eviction", e)
                    null
                }
            }

            // Log each evicted token with safe details (no full tokens logged)
            evictedTokenDetails.forEach { (serialNumber, deviceType, token) ->
                logger.i(
                    "Evicting local session token",
                    "account" to accountId,
                    "serial" to serialNumber,
                    "deviceType" to deviceType,
                    "token" to LocalSessionTokenRepository.redactLocalSessionToken(token)
                )
            }

            // IDs come from every fetched row, not from the decrypted details, so rows that failed
            // to decrypt are still deleted.
            val idsToDelete = tokensToEvict.map { it.id }
            localSessionTokenDao.deleteByIds(idsToDelete)

            logger.i(
                "Evicted old local session tokens",
                "numEvicted" to numToEvict,
                "account" to accountId
            )
        } catch (e: Exception) {
            // Log eviction failures but don't block new token storage
            logger.e("Failed to evict old local session tokens", e)
        }
    }

    override suspend fun getToken(
        serialNumber: String,
        deviceType: DeviceType
    ): String? {
        // The account ID is read on every call, so lookups follow whichever account is currently
        // set.
        val accountId = offlineKeyValueStore.getAccountId()
        if (accountId == null) {
            logger.w("Cannot get token: account ID not set")
            return null
        }

        return try {
            // The key is the DeviceType's deviceName string, the same value storeToken writes into
            // device_type, so both paths stay matched.
            val tokenEntity = localSessionTokenDao.getByDeviceAndAccount(
                serialNumber = serialNumber,
                accountId = accountId,
                deviceType = deviceType.deviceName
            )

            if (tokenEntity == null) {
                logger.d("No local session token found")
                return null
            }

            // Decrypt the token
            val localSessionToken = localSessionTokenCipher.decrypt(tokenEntity)
            // A decrypt failure throws into the catch below and returns null, just as a missing
            // row does.
            localSessionToken.token
        } catch (e: Exception) {
            logger.e("Failed to get local session token", e)
            null
        }
    }

    override suspend fun storeToken(
        serialNumber: String,
        deviceType: DeviceType,
        token: String
    ) {
        val accountId = offlineKeyValueStore.getAccountId()
        if (accountId == null) {
            logger.w("Cannot store token: account ID not set")
            return
        }

        try {
            // created_at is set from the wall clock at the moment of storing.
            val createdAt = System.currentTimeMillis()

            // Create proto token
            val localSessionToken = LocalSessionToken(
                id = 0,
                account_id = accountId,
                serial_number = serialNumber,
                device_type = deviceType.deviceName,
                token = token,
                created_at = createdAt
            )

            // Encrypt and store
            val entity = localSessionTokenCipher.encrypt(localSessionToken)
            // The insert happens before eviction, so the new token counts toward the cap.
            localSessionTokenDao.insert(entity)

            logger.i("Stored local session token for reader", "serialNumber" to serialNumber)

            // Evict old tokens if over limit (non-blocking - only if storage succeeded)
            evictOldTokensIfNeeded(accountId)
        } catch (e: Exception) {
            logger.e("Failed to store local session token", e)
        }
    }

    companion object {
        /**
         * The cap applies to each account ID separately.
         */
        private const val MAX_TOKENS_PER_ACCOUNT = 1000
    }
}
