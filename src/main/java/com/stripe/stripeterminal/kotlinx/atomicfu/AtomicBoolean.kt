/*
 * Boolean that several threads can read, write and compare-and-set, with each write and each
 * successful swap optionally reported to a trace.
 */
package com.stripe.stripeterminal.kotlinx.atomicfu

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Atomic boolean backed by a volatile int field.
 */
internal class AtomicBoolean(initial: Boolean, private val trace: TraceBase) {

  /**
   * Stored as 1 or 0 because the field updater works only on int fields; this field's name must
   * match the string passed to newUpdater.
   */
  @Volatile private var _value: Int = if (initial) 1 else 0
  public var value: Boolean
    get() = _value != 0
    set(value) {
      _value = if (value) 1 else 0
      if (trace !== TraceBase.None) trace.append("set($value)")
    }

  public fun compareAndSet(expect: Boolean, update: Boolean): Boolean {
    val res = FU.compareAndSet(this, if (expect) 1 else 0, if (update) 1 else 0)
    if (res)
      // Only successful swaps are traced; a failed compareAndSet leaves the trace unchanged.
      if (trace !== TraceBase.None) trace.append("CAS($expect, $update)")
    return res
  }

  public override fun toString(): String = value.toString()

  private companion object {
    // Looks up the backing field by name
    private val FU = AtomicIntegerFieldUpdater.newUpdater(AtomicBoolean::class.java, "_value")
  }
}
