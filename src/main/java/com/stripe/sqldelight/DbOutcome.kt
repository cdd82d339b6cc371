/*
 * Models a database result as a Success value or a Failure that carries its cause.
 */
package com.stripe.sqldelight

sealed interface DbOutcome<out T> {
    data class Success<T>(val value: T): DbOutcome<T>

    /**
     * Being DbOutcome<Nothing>, any Failure fits DbOutcome<T> for every T through the out
     * variance.
     */
    sealed interface Failure: DbOutcome<Nothing> {
        data class CorruptFile(val cause: Throwable) : Failure
        data class SqliteException(val cause: Throwable) : Failure
        data class GenericException(val cause: Throwable) : Failure
        data class GenericError(val cause: Throwable) : Failure
    }
}
