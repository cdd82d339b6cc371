package com.stripe.jvmcore.dagger

import dagger.Lazy

/**
 * Simple wrapper that applies a transform [mapper] onto the value wrapped by [source].
 */
internal class LazyMapper<T, U : Any>(
    source: Lazy<T>,
    mapper: (T) -> U
) : Lazy<U> {
    /**
     * Kotlin's default lazy is synchronized, so mapper runs at most once across threads.
     */
    val value by lazy {
        mapper(source.get())
    }

    override fun get() = value
}
