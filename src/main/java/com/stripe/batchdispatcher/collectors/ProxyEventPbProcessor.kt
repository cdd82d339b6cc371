/*
 * Converts ProxyEventPb messages to and from bytes and prepares them for storage as PROXY_EVENT_PB
 * records. Decoding reports an IOException as DecodeResult.Failure. Copying sets the uuid and sets
 * the nested event's logging_framework tag to SQLITE_KMP.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.loggingmodels.DecodeResult
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.time.Clock

import java.io.IOException

/**
 * Implementation of LogProcessor for ProxyEventPb protobuf messages.
 * Handles decoding, encoding, and metadata extraction for log events.
 */
class ProxyEventPbProcessor(private val clock: Clock) : LogProcessor<ProxyEventPb> {
    override fun decode(byteArray: ByteArray): DecodeResult<ProxyEventPb> {
        return try {
            val decoded = ProxyEventPb.ADAPTER.decode(byteArray)
            DecodeResult.Success(decoded)
        } catch (e: IOException) {
            DecodeResult.Failure(e)
        }
    }

    override fun encode(logEvent: ProxyEventPb): ByteArray {
        return logEvent.encode()
    }

    override fun copyWithUuidAndLoggingFrameworkTag(
        uuid: String,
        logEvent: ProxyEventPb
    ): ProxyEventPb {
        // toMutableMap builds a new map, so the tags of the input message stay unchanged. If there
        // are no tags, the map starts empty.
        val updatedTags = logEvent.event?.tags?.toMutableMap() ?: mutableMapOf()
        updatedTags["logging_framework"] = "SQLITE_KMP"
        // When event is null, event stays null and the tag map built above is thrown away, so only
        // the uuid changes.
        return logEvent.copy(
            event = logEvent.event?.copy(tags = updatedTags),
            uuid = uuid
        )
    }

    /**
     * Always returns the clock's current time and never reads the message, so the value is the
     * time this method runs, not when the event happened.
     */
    override fun getEventTimestamp(logEvent: ProxyEventPb): Long {
        return clock.currentTimeMillis()
    }

    override fun getRecordType(): LogRecordType {
        return LogRecordType.PROXY_EVENT_PB
    }

    override fun getProtobufType(): ProtobufType {
        return ProtobufType.PROXY_EVENT
    }

    override fun getUuidsFromList(logEvent: List<ProxyEventPb>): List<String> {
        return logEvent.map { it.uuid }
    }
}
