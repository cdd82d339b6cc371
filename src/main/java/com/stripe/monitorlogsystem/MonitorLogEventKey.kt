/*
 * Keys are data classes, so equal field values give equal, alike-hashing keys usable in hash maps;
 * the sealed parent limits keys to these four subtypes.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode

/**
 * Keys that identify monitor log events of the same kind.
 */
internal sealed class MonitorLogEventKey {
    internal data class SizeOnDiskKey(
        val loggingFramework: LoggingFramework,
        val protobufType: ProtobufType,
        val sizeOnDisk: SizeOnDisk
    ) : MonitorLogEventKey()

    /**
     * A null statusCode groups apart from every non-null code.
     */
    internal data class UploadKey(
        val loggingFramework: LoggingFramework,
        val protobufType: ProtobufType,
        val outcome: Outcome,
        val statusCode: StatusCode?
    ) : MonitorLogEventKey()

    internal data class DropKey(
        val loggingFramework: LoggingFramework,
        val protobufType: ProtobufType,
        val dropReason: DropReason
    ) : MonitorLogEventKey()

    /**
     * Holds no protobufType, so it groups by framework and size only.
     */
    internal data class DatabaseFileSizeKey(
        val loggingFramework: LoggingFramework,
        val sizeOnDisk: SizeOnDisk
    ) : MonitorLogEventKey()
}
