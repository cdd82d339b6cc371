/*
 * Announces the zip code step of manual entry: on entering the ZIP_CODE state it logs, then, only
 * when entry data is present, sends the delegate an event carrying the amount, transaction type
 * and a count of 3 or 4.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.hardware.manualentry.ZipCodeEntryModel
import com.stripe.paymentcollection.ManualEntryEvent
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.log.PaymentCollectionLogger

class ZipCodeHandler(
  eventDelegate: PaymentCollectionEventDelegate,
  private val logger: PaymentCollectionLogger
) : ManualEntryHandler(state = ManualEntryState.ZIP_CODE, eventDelegate) {

  override fun onEnter(current: ManualEntryData?, from: ManualEntryState?) {
    super.onEnter(current, from)

    logger.i("ZipCodeHandler.onEnter")

    current?.let {
      // With skipCvv true the model gets 3, otherwise 4.
      val charsToAsterisks = if (current.skipCvv.getAsBoolean()) 3 else 4
      val model = ZipCodeEntryModel(current.amount, current.transactionType, charsToAsterisks)
      val event = ManualEntryEvent(model)

      eventDelegate.onHandlePaymentCollectionEvent(event)
    }
  }
}
