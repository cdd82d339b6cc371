package com.stripe.logging.terminal.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import kotlin.reflect.KClass

/**
 * Creates the logger of a class or of a named component.
 */
interface LoggerFactory {
    fun create(clazz: KClass<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        create(clazz.simpleName.orEmpty())

    fun create(name: String): SimpleLogger<ApplicationTrace, ApplicationTraceResult>
}

/**
 * Chooses the [LoggerFactory] in use, given the default one.
 */
fun interface LoggerFactoryProvider {
    fun get(factory: LoggerFactory): LoggerFactory
}
