package com.stripe.paymentcollection.metrics

/** How a stage's choice was made. */
enum class ActionType {
    AUTOMATIC,
    CUSTOMER_INPUT,
}

/** Why a payment collection failed, as its stage logs tag it. */
enum class CollectionFailureReason {
    CUSTOMER_CANCELLED,
    MERCHANT_CANCELLED,
    HARDWARE_CANCELLED,
    TIMEOUT,
    DECLINED,
    DEVICE_FAILURE,
    UNKNOWN,
}

/** Why an account selection failed. */
enum class AccountSelectionFailureReason {
    CUSTOMER_CANCELLED,
    MERCHANT_CANCELLED,
    HARDWARE_CANCELLED,
    COLLECTION_FAILURE,
    UNKNOWN,
}

/** Why an application selection failed. */
enum class ApplicationSelectionFailureReason {
    CUSTOMER_CANCELLED,
    MERCHANT_CANCELLED,
    HARDWARE_CANCELLED,
    COLLECTION_FAILURE,
    UNKNOWN,
}

/** Why a non-card payment method's required action did not complete. */
enum class NonCardPaymentMethodActionRequiredFailureReason {
    CUSTOMER_CANCELLED,
    MERCHANT_CANCELLED,
    HARDWARE_CANCELLED,
    TIMEOUT,
    UNKNOWN,
}
