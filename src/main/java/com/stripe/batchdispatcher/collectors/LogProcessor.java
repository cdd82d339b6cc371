package com.stripe.batchdispatcher.collectors;

import com.stripe.batchdispatcher.repository.LogRecordType;
import com.stripe.loggingmodels.DecodeResult;
import com.stripe.monitorlogsystem.ProtobufType;

import java.util.List;

/**
 * Encodes, decodes and stamps one kind of log record for the SQLite collector.
 */
public interface LogProcessor<T> {
    DecodeResult<T> decode(byte[] byteArray);

    byte[] encode(T logEvent);

    T copyWithUuidAndLoggingFrameworkTag(String uuid, T logEvent);

    long getEventTimestamp(T logEvent);

    LogRecordType getRecordType();

    ProtobufType getProtobufType();

    List<String> getUuidsFromList(List<? extends T> logEvent);
}
