package com.stripe.transaction

/**
 * What the device running a payment collection can do, which decides some of the collection's
 * branches and timeouts.
 *
 * @property directlyControlsScreenInput the device takes the customer's screen input itself
 * @property endCollectionOnPinEntryDeviceFailure a PIN entry device failure ends the collection
 * @property retryUponPinCancel a cancelled PIN entry is retried
 */
data class PaymentCollectionDeviceCapability(
    val directlyControlsScreenInput: Boolean,
    val endCollectionOnPinEntryDeviceFailure: Boolean,
    val retryUponPinCancel: Boolean,
)
