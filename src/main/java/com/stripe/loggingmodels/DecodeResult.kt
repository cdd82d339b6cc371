package com.stripe.loggingmodels

import java.io.IOException

/**
 * A stored record decoded back into its message, or the reason it could not be.
 */
sealed interface DecodeResult<out T> {
    data class Success<T>(val bytes: T) : DecodeResult<T>

    data class Failure(val ioException: IOException) : DecodeResult<Nothing>
}
