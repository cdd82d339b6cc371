@file:JvmName("DbOutcomeKt")

package com.stripe.sqldelight

/**
 * Extracts the [Throwable] from a failure variant.
 */
fun DbOutcome.Failure.throwable(): Throwable =
    when (this) {
        is DbOutcome.Failure.CorruptFile -> cause
        is DbOutcome.Failure.SqliteException -> cause
        is DbOutcome.Failure.GenericException -> cause
        is DbOutcome.Failure.GenericError -> cause
    }
