/*
 * Deletes and sizes SQLite database files through Context: sizing resolves the main file's path,
 * then reads the -journal, -wal and -shm files beside it.
 */
package com.stripe.sqldelight

import android.content.Context
import java.io.File

/**
 * Default implementation of [SqlDelightDatabaseFileContext] using Android Context APIs.
 */
internal class DefaultSqlDelightDatabaseFileContext(
    private val context: Context,
) : SqlDelightDatabaseFileContext {
    override fun deleteDatabaseFile(fileName: String) {
        context.deleteDatabase(fileName)
    }

    override fun getDatabaseFileSize(fileName: String): DatabaseFileSize {
        return try {
            val mainFile = context.getDatabasePath(fileName)
            val mainFileSize = mainFile.sizeOrZero()

            // Each sibling path is the main path plus a suffix, e.g. app.db gives app.db-journal.
            val journalSize = File("${mainFile.path}-journal").sizeOrZero()
            val walSize = File("${mainFile.path}-wal").sizeOrZero()
            val shmSize = File("${mainFile.path}-shm").sizeOrZero()

            DatabaseFileSize.Measured(mainFileSize, journalSize, walSize, shmSize)
        } catch (e: Throwable) {
            DatabaseFileSize.Unresolvable("Failed to read database file size: ${e.message}")
        }
    }

    /**
     * Missing files count as 0, so absent sidecar files don't fail the measurement.
     */
    private fun File.sizeOrZero(): Long = if (exists()) length() else 0L
}
