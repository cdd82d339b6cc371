package com.stripe.paymentcollection

/**
 * This event is triggered to request Online Authorisation.
 *
 * @param authorizationData The authorization request data.
 */
public class RequestOnlineAuthorisationEvent(
  public val authorizationData: String,
) : HardwareListenerEvent() {
  /**
   * Equal only when the authorization data strings match exactly.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestOnlineAuthorisationEvent) return false

    if (authorizationData != other.authorizationData) return false

    return true
  }

  override fun hashCode(): Int = authorizationData.hashCode()

  /**
   * The authorization data is left out, so it never appears when the event is printed.
   */
  override fun toString(): String =
    "RequestOnlineAuthorisationEvent(authorizationData=\u2588\u2588)"
}
