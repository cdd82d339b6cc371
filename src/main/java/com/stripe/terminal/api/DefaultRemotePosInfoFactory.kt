package com.stripe.terminal.api

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.uuid.UuidGenerator

/**
 * The [RemotePosInfoFactory] that RemotePosInfoFactoryModule provides.
 */
class DefaultRemotePosInfoFactory(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val uuidGenerator: UuidGenerator,
) : RemotePosInfoFactory
