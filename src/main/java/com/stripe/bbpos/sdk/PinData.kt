package com.stripe.bbpos.sdk

/** The PIN block data the reader returns with a PIN entry result; passed on whole, no field is read. */
class PinData
