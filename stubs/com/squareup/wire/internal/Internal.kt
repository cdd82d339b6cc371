// Stands in for the way the proto models call Wire's `com.squareup.wire.internal.Internal` from Kotlin:
// the Java facade by name (`Internal.countNonNull(...)`, `Internal.sanitize(...)`) and `sanitize` as an
// extension. Every member hands on to the Wire runtime's own top-level function.
@file:JvmName("InternalKotlinCalls")

package com.squareup.wire.internal

/** Kotlin name for Wire's `Internal` facade, which Kotlin code cannot name itself. */
typealias Internal = InternalFacade

object InternalFacade {
  fun countNonNull(a: Any?, b: Any?): Int = com.squareup.wire.internal.countNonNull(a, b)

  fun countNonNull(a: Any?, b: Any?, c: Any?): Int = com.squareup.wire.internal.countNonNull(a, b, c)

  fun countNonNull(a: Any?, b: Any?, c: Any?, d: Any?, vararg rest: Any?): Int =
      com.squareup.wire.internal.countNonNull(a, b, c, d, *rest)

  fun sanitize(value: String): String = com.squareup.wire.internal.sanitize(value)

  fun sanitize(values: List<String>): String = com.squareup.wire.internal.sanitize(values)
}

fun String.sanitize(): String = sanitize(this)

fun List<String>.sanitize(): String = sanitize(this)
