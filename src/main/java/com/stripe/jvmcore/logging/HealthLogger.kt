package com.stripe.jvmcore.logging

import com.squareup.wire.Message
import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.loggingmodels.Outcome
import com.stripe.proto.terminal.clientlogger.pub.SearchIndices
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.Metadata
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.MetricData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.MetricResult
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.Clock
import com.stripe.uuid.UuidGenerator
import com.stripe.uuid.UuidPrefix

/**
 * Logs health metrics of one scope [S] of one domain [D]: each counter or timer becomes a metric
 * event in the observability pipeline, built through the domain's and the scope's builders.
 */
class HealthLogger<D : Message<D, DB>, DB : Message.Builder<D, DB>, S : Message<S, SB>, SB : Message.Builder<S, SB>> internal constructor(
    private val builder: HealthLoggerBuilder,
    private val domainBuilderType: Class<DB>,
    private val withDomain: HealthMetric.Builder.(D) -> Unit,
    private val scopeBuilderType: Class<SB>,
    private val withScope: DB.(S) -> Unit,
) {
    /** Counts one occurrence in the counter that [applyCounter] sets on the scope. */
    fun incrementCounter(
        additionalLogInfo: Map<String, String> = emptyMap(),
        applyCounter: SB.(Counter) -> Unit,
    ) {
        log(additionalLogInfo) { applyCounter(Counter()) }
    }

    /** Records a duration in the timer that [recordTimer] sets on the scope. */
    fun recordTimer(
        durationMillis: Long,
        outcome: Outcome,
        additionalLogInfo: Map<String, String> = emptyMap(),
        recordTimer: SB.(Timer) -> Unit,
    ) {
        log(additionalLogInfo + ("outcome" to outcome.outcome)) { recordTimer(Timer(duration_millis = durationMillis)) }
    }

    /** Starts a timer that [endTimer] records in the timer [recordTimer] sets on the scope. */
    fun startTimer(recordTimer: SB.(Timer) -> Unit): HealthTimer<SB>? =
        HealthTimer(builder.clock.elapsedTimeMillis(), recordTimer)

    /** Records the time since [timer] started, with how the timed work ended. */
    fun endTimer(timer: HealthTimer<SB>, outcome: Outcome, additionalLogInfo: Map<String, String> = emptyMap()) {
        recordTimer(builder.clock.elapsedTimeMillis() - timer.startMillis, outcome, additionalLogInfo, timer.recordTimer)
    }

    private fun log(tags: Map<String, String>, applyMetric: SB.() -> Unit) {
        val scope = scopeBuilderType.getDeclaredConstructor().newInstance().apply(applyMetric).build()
        val domain = domainBuilderType.getDeclaredConstructor().newInstance().apply { withScope(scope) }.build()
        val healthMetric = HealthMetric.Builder().apply { withDomain(domain) }.build()
        builder.log(
            ObservabilityData(
                metadata = Metadata(
                    client_timestamp_ms = builder.clock.currentTimeMillis(),
                    level = Metadata.Level.INFO,
                    logger_name = "HealthLogger",
                ),
                search_indices = SearchIndices(),
                metric_data = MetricData(health_metric = healthMetric, tags = tags, result = MetricResult.OK),
                uuid = builder.uuidGenerator.generate(UuidPrefix.LOG_EVENT),
            )
        )
    }
}

/**
 * A timer of [HealthLogger.startTimer]: when it started and where its duration is recorded.
 */
class HealthTimer<SB> internal constructor(
    internal val startMillis: Long,
    internal val recordTimer: SB.(Timer) -> Unit,
)

/**
 * Builds [HealthLogger]s, all logging through one observability-data [BatchDispatcher].
 */
class HealthLoggerBuilder(
    private val batchDispatcher: BatchDispatcher<ObservabilityData>,
    internal val clock: Clock,
    internal val uuidGenerator: UuidGenerator,
) {
    internal fun log(observabilityData: ObservabilityData) = batchDispatcher.log(observabilityData)

    inline fun <D : Message<D, DB>, reified DB : Message.Builder<D, DB>> withDomain(
        noinline withDomain: HealthMetric.Builder.(D) -> Unit,
    ): DomainedBuilder<D, DB> = DomainedBuilder(null, DB::class.java, withDomain)

    /** A builder that knows where its domain goes on the health metric. */
    inner class DomainedBuilder<D : Message<D, DB>, DB : Message.Builder<D, DB>>(
        domainType: Class<D>?,
        val domainBuilderType: Class<DB>,
        val withDomain: HealthMetric.Builder.(D) -> Unit,
    ) {
        inline fun <S : Message<S, SB>, reified SB : Message.Builder<S, SB>> withScope(
            noinline withScope: DB.(S) -> Unit,
        ): ScopedBuilder<S, SB> = ScopedBuilder(null, SB::class.java, withScope)

        /** A builder that also knows where its scope goes on the domain. */
        inner class ScopedBuilder<S : Message<S, SB>, SB : Message.Builder<S, SB>>(
            scopeType: Class<S>?,
            private val scopeBuilderType: Class<SB>,
            private val withScope: DB.(S) -> Unit,
        ) {
            fun build(): HealthLogger<D, DB, S, SB> =
                HealthLogger(this@HealthLoggerBuilder, domainBuilderType, withDomain, scopeBuilderType, withScope)
        }
    }
}
