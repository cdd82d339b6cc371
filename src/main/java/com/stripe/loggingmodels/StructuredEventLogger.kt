package com.stripe.loggingmodels

import com.stripe.proto.terminal.clientlogger.pub.SearchIndices
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData

/**
 * Logs structured events into the observability pipeline.
 */
interface StructuredEventLogger {
    /**
     * Logs [eventData] from [sourceIdentifier]; [updateSearchIndices] may fill in indices the
     * logger does not know itself.
     */
    fun log(
        eventData: EventData,
        sourceIdentifier: String,
        updateSearchIndices: (SearchIndices) -> SearchIndices = { it },
    )
}
