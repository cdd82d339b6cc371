package com.stripe.paymentcollection

/**
 * This event is triggered when the TLV for the Final Confirmation has been collected.
 *
 * @param tlv TLV data that was collected for the final confirmation.
 */
public class ReaderFinalConfirmationTlvCollectedEvent(
  public val tlv: String,
) : HardwareListenerEvent() {
  /**
   * Equality and hashCode both rest on tlv alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReaderFinalConfirmationTlvCollectedEvent) return false

    if (tlv != other.tlv) return false

    return true
  }

  override fun hashCode(): Int = tlv.hashCode()

  /**
   * The tlv value is left out, so collected data never shows in the printed event.
   */
  override fun toString(): String = "ReaderFinalConfirmationTlvCollectedEvent(tlv=\u2588\u2588)"
}
