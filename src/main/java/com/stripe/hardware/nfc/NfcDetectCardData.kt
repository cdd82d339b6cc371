package com.stripe.hardware.nfc

/**
 * Data class holding information about the NFC card detection status
 */
data class NfcDetectCardData(
  val result: Result,
  val uid: String?
) {
  /**
   * CARD_DETECTED, CARD_NOT_SUPPORTED and MULTIPLE_CARD_DETECTED all need the card off the field
   * before a new detection, while TIMEOUT needs a reader reset instead.
   */
  enum class Result {
    /**
     * The reader is waiting for a card tap.
     */
    WAITING_FOR_CARD,

    /**
     * The reader is waiting for the card to be removed
     */
    WAITING_CARD_REMOVAL,

    /**
     * A card tap was detected, without error, must be removed.
     */
    CARD_DETECTED,

    /**
     * The card was removed from the field.
     */
    CARD_REMOVED,

    /**
     * The reader detection expired without a card being detected. The reader should be reset.
     */
    TIMEOUT,

    /**
     * A card tap was detected but the card is not supported by the reader. The card must be
     * taken off the field before attemting a new detection.
     */
    CARD_NOT_SUPPORTED,

    /**
     * A collision between more than one card was detected. Cards must be removed from the field
     * before attempting a new detection.
     */
    MULTIPLE_CARD_DETECTED,
  }
}
