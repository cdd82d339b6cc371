package com.stripe.paymentcollection

/**
 * This event is triggered when the Final Confirmation should be requested.
 *
 * @param supportApplicationReselection Whether application reselection is supported.
 */
public class RequestFinalConfirmationEvent(public val supportApplicationReselection: Boolean) :
  HardwareListenerEvent() {
  /**
   * Equality rests on the one flag, so there are only two distinct events: reselection supported
   * or not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestFinalConfirmationEvent) return false

    if (supportApplicationReselection != other.supportApplicationReselection) return false

    return true
  }

  /**
   * Consistent with equals.
   */
  override fun hashCode(): Int = supportApplicationReselection.hashCode()

  override fun toString(): String =
    "RequestFinalConfirmationEvent(supportApplicationReselection=$supportApplicationReselection)"
}
