/*
 * Converts ObservabilityData protobuf messages between bytes and objects, and prepares them for
 * storage under the OBSERVABILITY_DATA record type. decode reports an IOException as
 * DecodeResult.Failure instead of throwing it. copyWithUuidAndLoggingFrameworkTag sets the uuid
 * and adds a logging_framework tag to whichever payload is present. getEventTimestamp prefers the
 * client timestamp and otherwise uses the injected clock.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.loggingmodels.DecodeResult
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.Clock

import java.io.IOException

/**
 * Implementation of LogProcessor for ObservabilityData protobuf messages.
 */
class ObservabilityDataProcessor(private val clock: Clock) : LogProcessor<ObservabilityData> {
    /**
     * Only IOException is caught, so any other exception from the adapter reaches the caller.
     */
    override fun decode(byteArray: ByteArray): DecodeResult<ObservabilityData> {
        return try {
            val decoded = ObservabilityData.ADAPTER.decode(byteArray)
            DecodeResult.Success(decoded)
        } catch (e: IOException) {
            DecodeResult.Failure(e)
        }
    }

    override fun encode(logEvent: ObservabilityData): ByteArray {
        return logEvent.encode()
    }

    override fun copyWithUuidAndLoggingFrameworkTag(
        uuid: String,
        logEvent: ObservabilityData
    ): ObservabilityData {
        // The pair is added with map plus, so an existing logging_framework tag is replaced by
        // SQLITE_KMP rather than duplicated.
        val loggingFramework = "logging_framework" to "SQLITE_KMP"
        // Update tags based on which field is set (metric_data or legacy_trace_data)
        return when {
            // metric_data is checked first, so when both payloads are set only metric_data gets
            // the tag.
            logEvent.metric_data != null -> {
                val updatedMetric = logEvent.metric_data!!.copy(
                    tags = logEvent.metric_data!!.tags + loggingFramework
                )
                logEvent.copy(metric_data = updatedMetric, uuid = uuid)
            }
            // If neither payload is set, only the uuid changes and no tag is added.
            logEvent.legacy_trace_data != null -> {
                val updatedTrace = logEvent.legacy_trace_data!!.copy(
                    tags = logEvent.legacy_trace_data!!.tags + loggingFramework
                )
                logEvent.copy(legacy_trace_data = updatedTrace, uuid = uuid)
            }
            else -> logEvent.copy(uuid = uuid)
        }
    }

    /**
     * Example: a client_timestamp_ms of 1000 returns 1000. Missing metadata or a null timestamp
     * returns the clock's current time.
     */
    override fun getEventTimestamp(logEvent: ObservabilityData): Long {
        return logEvent.metadata?.client_timestamp_ms ?: clock.currentTimeMillis()
    }

    override fun getRecordType(): LogRecordType {
        return LogRecordType.OBSERVABILITY_DATA
    }

    override fun getProtobufType(): ProtobufType {
        return ProtobufType.OBSERVABILITY_DATA
    }

    override fun getUuidsFromList(logEvent: List<ObservabilityData>): List<String> {
        return logEvent.map { it.uuid }
    }
}
