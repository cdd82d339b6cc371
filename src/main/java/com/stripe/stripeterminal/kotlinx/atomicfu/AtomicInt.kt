/*
 * Int shared across threads, with plain volatile reads and writes plus an atomic addAndGet; each
 * operation can optionally be traced.
 */
package com.stripe.stripeterminal.kotlinx.atomicfu

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Int holder updated atomically through an [AtomicIntegerFieldUpdater].
 */
internal class AtomicInt(value: Int, private val trace: TraceBase) {

  @Volatile
  public var value: Int = value
    set(value) {
      field = value
      if (trace !== TraceBase.None) trace.append("set($value)")
    }

  public fun addAndGet(delta: Int): Int {
    // Adds atomically and returns the new total; starting from 5, addAndGet(3) returns 8 and
    // traces addAndGet(3):8.
    return FU.addAndGet(this, delta).also { if (trace !== TraceBase.None) trace.append("addAndGet($delta):$it") }
  }

  public override fun toString(): String =
    value.toString()

  private companion object {
    // Looks up the backing field by name
    private val FU = AtomicIntegerFieldUpdater.newUpdater(AtomicInt::class.java, "value")
  }
}
