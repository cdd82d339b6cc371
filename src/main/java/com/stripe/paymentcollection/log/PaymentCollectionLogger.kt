package com.stripe.paymentcollection.log

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * The logger of the payment collection state machine and its handlers.
 */
class PaymentCollectionLogger(
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : SimpleLogger<ApplicationTrace, ApplicationTraceResult> by logger
