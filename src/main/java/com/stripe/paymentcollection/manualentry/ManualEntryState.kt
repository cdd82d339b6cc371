package com.stripe.paymentcollection.manualentry

/**
 * The steps of a manual card entry.
 */
enum class ManualEntryState {
    EMPTY,
    EXPIRY_DATE_ENTRY,
    CVV_ENTRY,
    ZIP_CODE,
    CONFIRM_DETAILS,
    FINISHED,
}
