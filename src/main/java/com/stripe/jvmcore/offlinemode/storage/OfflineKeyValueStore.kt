package com.stripe.jvmcore.offlinemode.storage

/**
 * Small values that offline mode keeps on the device between sessions.
 */
interface OfflineKeyValueStore {
    /**
     * The account the stored offline data belongs to, or null before one is known.
     */
    fun getAccountId(): String?
}
