package com.stripe.loggingmodels

import com.stripe.stripeterminal.log.LogLevel

/**
 * Gives the level the SDK logs at.
 */
interface LogLevelProvider {
    val logLevel: LogLevel
}

/**
 * Always gives the [logLevel] it was made with.
 */
class StaticLogLevelProvider(override val logLevel: LogLevel) : LogLevelProvider
