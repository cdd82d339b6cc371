package com.sdk.util

/**
 * A value made on first use.
 */
object LazyUtil {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

/** The name most of the kernel's files give [LazyUtil]. */
typealias LazyFactory = LazyUtil
