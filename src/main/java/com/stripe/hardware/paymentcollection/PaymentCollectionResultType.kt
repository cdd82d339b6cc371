package com.stripe.hardware.paymentcollection

/** How a payment collection ended, or NOT_FINISHED while it runs. */
enum class PaymentCollectionResultType {
    NOT_FINISHED,
    SUCCESS,
    CANCELLED,
    TIMEOUT,
    DEVICE_DECLINED,
    DEVICE_FAILURE,
    SCA_NEEDED,
    ONLINE_CONFIRMATION_DECLINED,
    ONLINE_CONFIRMATION_UNKNOWN_FAILURE,
    COLLECT_PAYMENT_METHOD_API_ERROR,
}
