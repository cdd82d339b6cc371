package com.stripe.sqldelight

/**
 * Represents the size of SQLDelight-related database files.
 */
sealed class DatabaseFileSize {
    /**
     * Companion files that do not exist are recorded as 0 bytes.
     */
    data class Measured(
        val mainFileBytes: Long,
        val journalBytes: Long,
        val walBytes: Long,
        val shmBytes: Long
    ) : DatabaseFileSize()

    data class Unresolvable(val reason: String) : DatabaseFileSize()
}
