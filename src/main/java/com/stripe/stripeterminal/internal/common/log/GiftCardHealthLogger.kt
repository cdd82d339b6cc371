package com.stripe.stripeterminal.internal.common.log

/**
 * The gift card health loggers, one per scope, as one injectable logger.
 */
internal interface GiftCardHealthLogger
