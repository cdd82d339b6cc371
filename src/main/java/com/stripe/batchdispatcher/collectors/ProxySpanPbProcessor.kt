/*
 * Converts ProxySpanPb messages to and from bytes and prepares them for storage as PROXY_SPAN_PB
 * records. Decoding reports an IOException as DecodeResult.Failure. Copying sets the uuid and sets
 * the nested trace's logging_framework tag to SQLITE_KMP.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.loggingmodels.DecodeResult
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.time.Clock

import java.io.IOException

/**
 * Implementation of LogProcessor for ProxySpanPb protobuf messages.
 * Handles decoding, encoding, and metadata extraction for span events.
 */
class ProxySpanPbProcessor(private val clock: Clock) : LogProcessor<ProxySpanPb> {
    override fun decode(byteArray: ByteArray): DecodeResult<ProxySpanPb> {
        return try {
            val decoded = ProxySpanPb.ADAPTER.decode(byteArray)
            DecodeResult.Success(decoded)
        } catch (e: IOException) {
            DecodeResult.Failure(e)
        }
    }

    override fun encode(logEvent: ProxySpanPb): ByteArray {
        return logEvent.encode()
    }

    override fun copyWithUuidAndLoggingFrameworkTag(
        uuid: String,
        logEvent: ProxySpanPb
    ): ProxySpanPb {
        // toMutableMap builds a new map, so the tags of the input message stay unchanged. If there
        // are no tags, the map starts empty.
        val updatedTags = logEvent.trace?.tags?.toMutableMap() ?: mutableMapOf()
        updatedTags["logging_framework"] = "SQLITE_KMP"
        // When trace is null, trace stays null and the tag map built above is thrown away, so only
        // the uuid changes.
        return logEvent.copy(
            trace = logEvent.trace?.copy(tags = updatedTags),
            uuid = uuid
        )
    }

    override fun getEventTimestamp(logEvent: ProxySpanPb): Long {
        // Example: a trace with start_time_ms 5000 returns 5000. A null trace or a null start time
        // returns the clock's current time.
        return logEvent.trace?.start_time_ms ?: clock.currentTimeMillis()
    }

    override fun getRecordType(): LogRecordType {
        return LogRecordType.PROXY_SPAN_PB
    }

    override fun getProtobufType(): ProtobufType {
        return ProtobufType.PROXY_SPAN
    }

    override fun getUuidsFromList(logEvent: List<ProxySpanPb>): List<String> {
        return logEvent.map { it.uuid }
    }
}
