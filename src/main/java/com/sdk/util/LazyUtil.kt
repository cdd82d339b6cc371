package com.sdk.util

/**
 * A value made on first use.
 */
object LazyUtil {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
