package com.stripe.stripeterminal.internal.common.terminalsession

/**
 * The surcharge step an operation was asked for.
 */
internal enum class SurchargeOperationType {
    /** A notice shown while the payment method is collected. */
    SURCHARGE_NOTICE,

    /** A surcharge added to the amount when the payment is confirmed. */
    AMOUNT_SURCHARGE,

    /** The cardholder's consent to the surcharge, asked before confirming. */
    SURCHARGE_CONSENT,
}
