package com.stripe.paymentcollection

import com.stripe.hardware.emv.Application

/**
 * This event is triggered to request selection of an application.
 *
 * @param applications The list of EMV applications to choose from.
 */
public class RequestSelectApplicationEvent(
  public val applications: List<Application>,
) : HardwareListenerEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestSelectApplicationEvent) return false

    // Lists are compared in order, so the same applications in a different order make a different
    // event.
    if (applications != other.applications) return false

    return true
  }

  override fun hashCode(): Int = applications.hashCode()

  override fun toString(): String = "RequestSelectApplicationEvent(applications=$applications)"
}
