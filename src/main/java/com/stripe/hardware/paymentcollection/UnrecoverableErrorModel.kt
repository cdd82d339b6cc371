package com.stripe.hardware.paymentcollection

/** Data holder for unrecoverable errors */
internal data class UnrecoverableErrorModel(val errorType: UnrecoverableError)
