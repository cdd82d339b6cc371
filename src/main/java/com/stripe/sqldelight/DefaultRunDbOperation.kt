package com.stripe.sqldelight

import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteException
import java.util.concurrent.CancellationException

/**
 * Default implementation of [RunDbOperation] that catches and translates exceptions based on isDebugBuild.
 */
class DefaultRunDbOperation(
    private val isDebugBuild: Boolean,
) : RunDbOperation {
    override fun <T> runOperation(block: () -> T): DbOutcome<T> =
        when (isDebugBuild) {
            // Exceptions propagate unchanged in debug builds, so Failure variants come only from
            // release builds.
            true -> runWithoutCatching(block)
            false -> catchAndTranslateExceptions(block)
        }

    /**
     * Execute the operation directly (debug builds).
     */
    private fun <T> runWithoutCatching(block: () -> T): DbOutcome<T> =
        DbOutcome.Success(block())

    /**
     * Catch and translate exceptions to DbOutcome (release builds).
     *
     * Catches specific failure types:
     * - [SQLiteDatabaseCorruptException]: Database file is corrupt
     * - [SQLiteException]: General SQLite error
     * - [Exception]: Generic exception
     *
     * Any other [Throwable] is caught as well and reported as a generic error.
     *
     * [CancellationException] is re-thrown.
     */
    private fun <T> catchAndTranslateExceptions(block: () -> T): DbOutcome<T> =
        try {
            DbOutcome.Success(block())
        } catch (e: SQLiteDatabaseCorruptException) {
            DbOutcome.Failure.CorruptFile(e)
        } catch (e: SQLiteException) {
            DbOutcome.Failure.SqliteException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DbOutcome.Failure.GenericException(e)
        } catch (e: Throwable) {
            DbOutcome.Failure.GenericError(e)
        }
}
