package com.stripe.jvmcore.dagger

import dagger.Lazy

/**
 * Builds a new [Lazy] that applies [block] to the value of `this` lazily. Likewise, [block]
 * will only be applied the first time the resulting [Lazy.get] is invoked, and the result
 * cached.
 */
fun <T, U : Any> Lazy<T>.lazilyMap(block: (T) -> U): Lazy<U> {
    // Each call creates a separate wrapper, so [block] runs once per result.
    return LazyMapper(this, block)
}
