/*
 * Sizes of the database's main, journal, WAL and shm files, with optional error text.
 */
package com.stripe.batchdispatcher.repository

data class DatabaseFileSizeReport(
    val mainFileBytes: Long,
    val journalBytes: Long,
    val walBytes: Long,
    val shmBytes: Long,

    val errorMessage: String? = null
)
