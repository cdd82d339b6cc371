package com.stripe.hardware.paymentcollection

/** The user chose to change the tip; the collection request ends to ask again. */
data object EditTipResult : PaymentMethodCollectionResult()

/** The user chose to see the non-card payment methods. */
data object DisplayNonCardPaymentMethodsResult : PaymentMethodCollectionResult()

/** The user asked to pick the card application. */
data object ApplicationSelectionRequestedResult : PaymentMethodCollectionResult()
