package com.stripe.paymentcollection

/**
 * This event is triggered to display the application label.
 *
 * @param label The label assigned to the application.
 */
public class RequestDisplayApplicationLabelEvent(
  public val label: String,
) : HardwareListenerEvent() {
  /**
   * Two events are equal when their labels match. hashCode uses the same field, so the two stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestDisplayApplicationLabelEvent) return false

    if (label != other.label) return false

    return true
  }

  override fun hashCode(): Int = label.hashCode()

  override fun toString(): String = "RequestDisplayApplicationLabelEvent(label=$label)"
}
