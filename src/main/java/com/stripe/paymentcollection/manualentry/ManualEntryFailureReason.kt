package com.stripe.paymentcollection.manualentry

/**
 * Why a manual entry failed; no caller names a reason yet.
 */
enum class ManualEntryFailureReason
