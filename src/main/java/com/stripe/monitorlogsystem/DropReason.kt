package com.stripe.monitorlogsystem

import com.stripe.sqldelight.DbOutcome

/**
 * Maps each failure kind one-to-one onto its drop reason.
 */
fun DbOutcome.Failure.dropReason(): DropReason = when (this) {
    is DbOutcome.Failure.CorruptFile -> DropReason.CORRUPT_FILE
    is DbOutcome.Failure.SqliteException -> DropReason.SQLITE_EXCEPTION
    is DbOutcome.Failure.GenericException -> DropReason.GENERIC_EXCEPTION
    is DbOutcome.Failure.GenericError -> DropReason.GENERIC_ERROR
}
