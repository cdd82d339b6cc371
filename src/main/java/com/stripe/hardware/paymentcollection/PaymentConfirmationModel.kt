package com.stripe.hardware.paymentcollection

import com.stripe.currency.Amount

/**
 * Data holder class for relevant information when payment is about to be confirmed
 *
 * @param baseAmount the amount of the transaction, before any surcharges or tips are applied
 */
internal data class PaymentConfirmationModel(
  val amount: Amount,
  val selectedApplication: String,
  val enableCustomerCancellation: Boolean,
  val baseAmount: Amount?,
  val tipAmount: Amount?,
  val shouldShowSubtotalTipText: Boolean,
)
