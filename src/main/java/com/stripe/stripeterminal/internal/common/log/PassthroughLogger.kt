package com.stripe.stripeterminal.internal.common.log

/**
 * The passthrough health loggers and structured event logger, as one injectable logger.
 */
internal interface PassthroughLogger
