/*
 * Maps each of the four database failure kinds to a drop reason of the same name, and lists every
 * reason a record can be dropped before upload.
 */
package com.stripe.monitorlogsystem

import com.stripe.sqldelight.DbOutcome

fun DbOutcome.Failure.dropReason(): DropReason = when (this) {
    is DbOutcome.Failure.CorruptFile -> DropReason.CORRUPT_FILE
    is DbOutcome.Failure.SqliteException -> DropReason.SQLITE_EXCEPTION
    is DbOutcome.Failure.GenericException -> DropReason.GENERIC_EXCEPTION
    is DbOutcome.Failure.GenericError -> DropReason.GENERIC_ERROR
}

/**
 * Why logs were dropped instead of uploaded.
 */
enum class DropReason {
    CORRUPT_FILE,
    SQLITE_EXCEPTION,
    GENERIC_EXCEPTION,
    GENERIC_ERROR,
    /**
     * dropReason never returns this value or any of the ones after it.
     */
    EXCEPTION_WHILE_DECODING_PROTO,
    FAILED_TO_CONVERT_MODEL_SCHEMA,
    MAX_ENTRY_SIZE_EXCEEDED,
    MAX_FILE_SIZE_EXCEEDED,
    OUT_OF_MEMORY,
    PRUNED_FOR_AGE,
    PRUNED_FOR_SIZE,
    RECORD_SUPPLIER_FAILURE,
}
