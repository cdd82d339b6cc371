package com.stripe.stripeterminal.kotlinx.atomicfu

/**
 * Trace sink for AtomicFU operations.
 */
internal abstract class TraceBase {
  /** [event] describes an operation ("CAS(...)", "set(...)", etc.). */
  open fun append(event: Any) {}

  /** Default empty trace object. */
  object None : TraceBase()
}
