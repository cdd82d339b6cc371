package com.stripe.loggingmodels

import com.squareup.wire.WireEnum
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import kotlin.time.Duration

/**
 * Times the steps of a component and logs how each ended.
 */
interface ComponentHealthLogger {
    /**
     * Starts timing [eventName] of the component whose events [clientMessage] lists; the timer
     * is expected to end within [maxExpectedDuration].
     */
    fun <E> startTimer(
        clientMessage: Class<E>,
        eventName: E,
        maxExpectedDuration: Duration,
        tags: Map<String, String>?,
    ): ComponentHealthMetricTimer where E : Enum<E>, E : WireEnum
}

/**
 * A running timer of [ComponentHealthLogger]; ending it logs the event once.
 */
interface ComponentHealthMetricTimer {
    fun end(result: ComponentHealthResultCodes, tags: Map<String, String>)
}
