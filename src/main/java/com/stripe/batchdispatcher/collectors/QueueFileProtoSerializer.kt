package com.stripe.batchdispatcher.collectors

import com.squareup.wire.ProtoAdapter
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.DropReason
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType

/**
 * Turns the records of a [QueueFileCollector] into queue file entries and back with their Wire
 * [adapter]. An entry that no longer decodes is reported and read as [defaultInstance].
 */
class QueueFileProtoSerializer<T : Any>(
    private val adapter: ProtoAdapter<T>,
    val defaultInstance: T,
    private val logger: LogWriter,
    private val monitorLogSystem: MonitorLogSystem,
    private val protobufType: ProtobufType,
) {
    fun toBytes(record: T): ByteArray = adapter.encode(record)

    fun from(bytes: ByteArray): T =
        try {
            adapter.decode(bytes)
        } catch (e: Exception) {
            logger.e(TAG, "Dropping an entry of type $protobufType that does not decode", e)
            monitorLogSystem.onDroppedLog(
                loggingFramework = LoggingFramework.TAPE,
                dropReason = DropReason.EXCEPTION_WHILE_DECODING_PROTO,
                protobufType = protobufType,
                reason = "${e::class.simpleName} - ${e.message}",
            )
            defaultInstance
        }

    private companion object {
        const val TAG = "QueueFileProtoSerializer"
    }
}
