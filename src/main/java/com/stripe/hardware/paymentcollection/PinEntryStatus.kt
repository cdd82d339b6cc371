package com.stripe.hardware.paymentcollection

/** Where PIN entry on the reader stands. */
sealed class PinEntryStatus {
    data object NotRequested : PinEntryStatus()

    /** The reader asks the cardholder for the PIN. */
    data object Requested : PinEntryStatus()

    data object Entered : PinEntryStatus()

    data object Success : PinEntryStatus()

    data object Cancel : PinEntryStatus()

    data object Timeout : PinEntryStatus()

    data object Bypass : PinEntryStatus()

    data object WrongPinLength : PinEntryStatus()

    data object IncorrectPin : PinEntryStatus()

    data object CardError : PinEntryStatus()

    /** The card was pulled during PIN entry. */
    data object IccRemoved : PinEntryStatus()

    /** The cardholder went back to pick another application. */
    data object ReselectApplication : PinEntryStatus()
}
