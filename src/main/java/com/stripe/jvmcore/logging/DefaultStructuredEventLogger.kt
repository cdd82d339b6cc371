/*
 * Wraps each structured event in one ObservabilityData record and hands it to the batch
 * dispatcher. Each record gets a new LOG_EVENT uuid, the current time, INFO level and the source
 * identifier as logger name.
 */
package com.stripe.jvmcore.logging

import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.SearchIndices
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.Metadata
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.Clock
import com.stripe.uuid.UuidGenerator
import com.stripe.uuid.UuidPrefix

/**
 * Logs each event as observability data, named after its source, through [batchDispatcher].
 */
class DefaultStructuredEventLogger(
    private val batchDispatcher: BatchDispatcher<ObservabilityData>,
    private val clock: Clock,
    private val uuidGenerator: UuidGenerator,
) : StructuredEventLogger {
    override fun log(
        eventData: EventData,
        sourceIdentifier: String,
        updateSearchIndices: (SearchIndices) -> SearchIndices,
    ) {
        // updateSearchIndices starts from an empty SearchIndices, and its result is stored
        // unchanged, so the caller sets every index on the record.
        batchDispatcher.log(
            ObservabilityData(
                uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT),
                metadata = Metadata(
                    client_timestamp_ms = clock.currentTimeMillis(),
                    level = Metadata.Level.INFO,
                    logger_name = sourceIdentifier,
                ),
                search_indices = updateSearchIndices(SearchIndices()),
                event_data = eventData,
            )
        )
    }
}
