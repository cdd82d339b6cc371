/*
 * Builds a lazy value with no locking, so its first access must happen on a single thread.
 */
package com.galvevik.util

import kotlin.LazyThreadSafetyMode

fun <T> createLazy(initializer: () -> T): kotlin.Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
