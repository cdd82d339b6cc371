package com.stripe.bbpos.sdk

/** The card data the reader returns with a check-card result; passed on whole, no field is read. */
class CardData
