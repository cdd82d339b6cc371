package com.stripe.hardware.qr

/** The screen listing the non-card payment methods. */
class NonCardPaymentMethodSelectionModel

/** The screen of a non-card payment method waiting on the customer (e.g. a QR code to scan). */
class NonCardPaymentMethodActionRequiredModel
