package com.stripe.hardware.paymentcollection

/** What the timeout summary shows of a collection that timed out; no caller reads a detail yet. */
class PaymentCollectionTimeoutResultDetails
