package com.stripe.paymentcollection

import com.stripe.hardware.ReaderInterface

/**
 * This event is triggered when the reader type changes.
 *
 * @param types The new set of reader types.
 */
public class ReaderTypeChangedEvent(
  public val types: Set<ReaderInterface>,
) : HardwareListenerEvent() {
  /**
   * Compared as sets, so the order of the reader types never affects equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReaderTypeChangedEvent) return false

    if (types != other.types) return false

    return true
  }

  override fun hashCode(): Int = types.hashCode()

  /**
   * Prints every type.
   */
  override fun toString(): String = "ReaderTypeChangedEvent(types=$types)"
}
