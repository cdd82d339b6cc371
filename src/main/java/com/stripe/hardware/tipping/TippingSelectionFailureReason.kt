package com.stripe.hardware.tipping

/** Why a tip selection failed; no caller names a reason yet. */
enum class TippingSelectionFailureReason
