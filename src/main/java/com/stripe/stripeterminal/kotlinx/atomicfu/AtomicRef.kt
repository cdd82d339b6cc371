/*
 * Reference shared across threads, with volatile reads and writes and a compareAndSet that
 * compares by identity; each operation can optionally be traced.
 */
package com.stripe.stripeterminal.kotlinx.atomicfu

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Reference holder updated atomically through an [AtomicReferenceFieldUpdater].
 */
internal class AtomicRef<T>(value: T, private val trace: TraceBase) {

  @Volatile
  public var value: T = value
    set(value) {
      field = value
      if (trace !== TraceBase.None) trace.append("set($value)")
    }

  /**
   * Compares by reference identity, not equals; after a failed swap it rereads the field and
   * retries only while the field still holds that same expect object, otherwise it returns false.
   */
  public fun compareAndSet(expect: T, update: T): Boolean {
    var curValue: Any?
    while (true) {
      val res = FU.compareAndSet(this, expect, update)
      if (res) {
        if (trace !== TraceBase.None) trace.append("CAS($expect, $update)")
        return true
      }
      curValue = FU.get(this)
      if (curValue !== expect) return false
    }
  }

  public override fun toString(): String =
    value.toString()

  private companion object {
    // Looks up the backing field by name
    private val FU = AtomicReferenceFieldUpdater.newUpdater(
      AtomicRef::class.java,
      Any::class.java,
      "value"
    )
  }
}
