package com.stripe.hardware.paymentcollection

/** What the reader collected, or asked for, as a payment method. */
abstract class PaymentMethodCollectionResult protected constructor()
