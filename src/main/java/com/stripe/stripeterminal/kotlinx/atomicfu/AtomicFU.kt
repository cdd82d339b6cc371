@file:JvmName("AtomicFU")

package com.stripe.stripeterminal.kotlinx.atomicfu

/**
 * Creates a new [AtomicRef] with the given initial value and a [trace] object.
 */
internal fun <T> atomic(value: T, trace: TraceBase): AtomicRef<T> = AtomicRef(value, trace)

/** Creates a new [AtomicRef] with the given initial value. */
internal fun <T> atomic(value: T): AtomicRef<T> = atomic(value, TraceBase.None)

/**
 * Creates a new [AtomicInt] with the given initial value and a [trace] object.
 */
internal fun atomic(value: Int, trace: TraceBase): AtomicInt = AtomicInt(value, trace)

/** Creates a new [AtomicInt] with the given initial value. */
internal fun atomic(value: Int): AtomicInt = atomic(value, TraceBase.None)

/**
 * Creates a new [AtomicBoolean] with the given initial value and a [trace] object.
 */
internal fun atomic(value: Boolean, trace: TraceBase): AtomicBoolean =
  AtomicBoolean(value, trace)

/** Creates a new [AtomicBoolean] with the given initial value. */
internal fun atomic(value: Boolean): AtomicBoolean = atomic(value, TraceBase.None)
