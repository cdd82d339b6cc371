/*
 * Nests the Result enum, which names how the reader's EMV transaction ended: by termination,
 * device failure or a card condition.
 */
package com.stripe.hardware.emv

/** The reader's outcome of an EMV transaction. */
object TransactionResult {
    enum class Result {
        TERMINATED,
        DEVICE_FAILURE,
        CARD_BLOCKED,
        CARD_STILL_INSERTED,
        CHECK_MOBILE_DEVICE,
        CONTACTLESS_LIMIT_EXCEEDED,
        EMPTY_CANDIDATE_LIST,
        INSERT_OR_SWIPE_REQUIRED,
        MULTIPLE_CARDS_DETECTED,
    }
}
