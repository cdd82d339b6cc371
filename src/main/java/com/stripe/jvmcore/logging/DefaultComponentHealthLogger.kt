/*
 * Times component operations and logs each result as a tagged health event. startTimer reads the
 * clock once and returns a timer. The timer's end call measures the elapsed time and builds a
 * ReportedEventPb. It then launches a coroutine on the app scope, which picks the SQLite-backed or
 * tape-backed dispatcher by the feature flag read at that moment.
 */
package com.stripe.jvmcore.logging

import com.squareup.wire.WireEnum
import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.batchdispatcher.SqliteFeatureFlagState
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportedEventPb
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.time.Clock
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Logs each ended timer as an event whose tags name the component, the event, the result and the
 * duration, through the SQLite pipeline when it is enabled and the tape pipeline otherwise.
 */
class DefaultComponentHealthLogger(
    private val appScope: CoroutineScope,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val clock: Clock,
    private val tapeBatchDispatcher: BatchDispatcher<ProxyEventPb>,
    private val sqlDelightBatchDispatcher: BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>,
    private val sqliteFeatureFlagRepository: SqliteFeatureFlagRepository,
) : ComponentHealthLogger {
    override fun <E> startTimer(
        clientMessage: Class<E>,
        eventName: E,
        maxExpectedDuration: Duration,
        tags: Map<String, String>?,
    ): ComponentHealthMetricTimer where E : Enum<E>, E : WireEnum {
        val start = clock.elapsedTimeMillis()
        // Each startTimer call returns its own timer with its own start. Calling end more than
        // once logs one event per call.
        return object : ComponentHealthMetricTimer {
            override fun end(result: ComponentHealthResultCodes, tags: Map<String, String>) {
                // For example, start 1000 and end 1750 give duration_ms "750", and a 500 ms
                // maximum makes exceeded_max_expected_duration "true".
                val durationMs = clock.elapsedTimeMillis() - start
                // The fixed keys are on the right of the map sum, so they overwrite any caller tag
                // with the same name.
                val event = ReportedEventPb(
                    tags = tags + mapOf(
                        "component" to clientMessage.simpleName,
                        "event_name" to eventName.name,
                        "result" to result.name,
                        "duration_ms" to durationMs.toString(),
                        "exceeded_max_expected_duration" to (durationMs > maxExpectedDuration.inWholeMilliseconds).toString(),
                    )
                )
                // end returns before the event is queued, because the flag check and dispatch run
                // later on coroutineDispatcher.
                appScope.launch(coroutineDispatcher) {
                    if (sqliteFeatureFlagRepository.sqliteLoggingEnabled() == SqliteFeatureFlagState.Enabled) {
                        sqlDelightBatchDispatcher.log(com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb(event = event))
                    } else {
                        tapeBatchDispatcher.log(ProxyEventPb(event = event))
                    }
                }
            }
        }
    }
}
