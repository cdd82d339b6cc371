package com.stripe.paymentcollection.metrics

/**
 * How a logged payment collection stage ended.
 */
enum class Result {
    SUCCESS,
    FAILURE,
}
