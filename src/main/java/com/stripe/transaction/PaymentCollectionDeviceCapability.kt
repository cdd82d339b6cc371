package com.stripe.transaction

import com.stripe.hardware.ReaderInterface

/**
 * What the device running a payment collection can do, which decides some of the collection's
 * branches and timeouts.
 *
 * @property directlyControlsScreenInput the device takes the customer's screen input itself
 * @property endCollectionOnPinEntryDeviceFailure a PIN entry device failure ends the collection
 * @property retryUponPinCancel a cancelled PIN entry is retried
 * @property supportedInterface the ways the device can read a payment method
 */
data class PaymentCollectionDeviceCapability(
    val directlyControlsScreenInput: Boolean,
    val endCollectionOnPinEntryDeviceFailure: Boolean,
    val retryUponPinCancel: Boolean,
    val supportedInterface: Set<ReaderInterface>,
)
