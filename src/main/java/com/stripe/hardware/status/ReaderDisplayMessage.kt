package com.stripe.hardware.status

/** The message the reader asks the app to show: one thing with the public model. */
typealias ReaderDisplayMessage = com.stripe.stripeterminal.external.models.ReaderDisplayMessage
