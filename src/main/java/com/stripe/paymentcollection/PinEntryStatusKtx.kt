package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PinEntryRetryReason
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.PinSound

/**
 * Returns the expected length of the PIN entered after this [PinEntryStatus]. This value will only change when an
 * incorrect PIN is entered or a card error occurs. Otherwise it stays the same as the previously entered PIN length,
 * if any.
 *
 * Used to track the number of asterisks to show on the PIN Entry screen UI.
 */
internal fun PinEntryStatus.determinePinAsterisks(pinAsterisks: Int) = when (this) {
    // A failed attempt clears the count, e.g. 4 asterisks followed by IncorrectPin gives 0, while
    // WrongPinLength keeps 4.
    PinEntryStatus.IncorrectPin,
    PinEntryStatus.CardError -> 0
    is PinEntryStatus.Requested,
    PinEntryStatus.ReselectApplication,
    PinEntryStatus.Entered,
    PinEntryStatus.Success,
    PinEntryStatus.Cancel,
    PinEntryStatus.Timeout,
    PinEntryStatus.WrongPinLength,
    PinEntryStatus.IccRemoved,
    PinEntryStatus.NotRequested,
    PinEntryStatus.Bypass -> pinAsterisks
}

/**
 * Only customer cancel and timeout count as early aborts; IccRemoved and every other status give
 * null.
 */
internal val PinEntryStatus.earlyAbortReason: EarlyTransactionAbortReason?
    get() = when (this) {
        PinEntryStatus.Cancel -> EarlyTransactionAbortReason.PIN_ENTRY_CANCELED
        PinEntryStatus.Timeout -> EarlyTransactionAbortReason.PIN_ENTRY_TIMED_OUT
        else -> null
    }

/**
 * Only these three statuses lead to a retry prompt with a reason; all others give null.
 */
internal val PinEntryStatus.pinEntryRetryReason: PinEntryRetryReason?
    get() = when (this) {
        PinEntryStatus.WrongPinLength -> PinEntryRetryReason.WRONG_PIN_LENGTH
        PinEntryStatus.IncorrectPin -> PinEntryRetryReason.INCORRECT_PIN
        PinEntryStatus.CardError -> PinEntryRetryReason.CARD_ERROR
        else -> null
    }

/**
 *  Returns the type of Audio to use with the status.
 */
internal fun PinEntryStatus.toPinSound(): PinSound =
    when (this) {
        PinEntryStatus.Success -> PinSound.CORRECT
        PinEntryStatus.IncorrectPin,
        PinEntryStatus.WrongPinLength -> PinSound.INCORRECT
        // CardError has a retry reason but plays no sound; only IncorrectPin and WrongPinLength
        // sound as incorrect.
        PinEntryStatus.NotRequested,
        is PinEntryStatus.Requested,
        PinEntryStatus.ReselectApplication,
        PinEntryStatus.Entered,
        PinEntryStatus.Cancel,
        PinEntryStatus.Timeout,
        PinEntryStatus.Bypass,
        PinEntryStatus.IccRemoved,
        PinEntryStatus.CardError,
            -> PinSound.NONE
    }
