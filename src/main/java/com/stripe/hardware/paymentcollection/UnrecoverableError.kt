/*
 * Names the two payment collection failures treated as unrecoverable, each mapped one-to-one from
 * the result type of the same name.
 */
package com.stripe.hardware.paymentcollection

/** Types of errors that are unrecoverable */
enum class UnrecoverableError {
  DEVICE_FAILURE,
  COLLECT_PAYMENT_METHOD_API_ERROR;

  companion object {
    /**
     * Any other result type throws IllegalArgumentException, so callers must pass only
     * DEVICE_FAILURE or COLLECT_PAYMENT_METHOD_API_ERROR.
     */
    fun fromPaymentCollectionResultType(resultType: PaymentCollectionResultType): UnrecoverableError =
      when (resultType) {
        PaymentCollectionResultType.DEVICE_FAILURE -> DEVICE_FAILURE
        PaymentCollectionResultType.COLLECT_PAYMENT_METHOD_API_ERROR -> COLLECT_PAYMENT_METHOD_API_ERROR
        else -> throw IllegalArgumentException("Result type $resultType is not an unrecoverable error")
      }
  }
}
