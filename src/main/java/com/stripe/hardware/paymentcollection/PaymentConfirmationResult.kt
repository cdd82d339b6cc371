package com.stripe.hardware.paymentcollection

/** The cardholder's answer on the payment confirmation screen; no caller reads one yet. */
class PaymentConfirmationResult
