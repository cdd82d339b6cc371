/*
 * Turns stored records back into ObservabilityData messages and sends them in one
 * ReportObservabilityData request, with the response mapped to a MonitorLogUploadResult by
 * toLogUploadResult. The API sits behind Lazy, so it is first resolved on the first upload, not
 * when the handler is built.
 */
package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import java.io.IOException

/**
 * Uploads stored MonitorLogSystem metric events through the client logger's
 * ReportObservabilityData RPC. A record that no longer decodes is left out of the upload.
 */
class DefaultLogUploadObservabilityData(
    private val clientLoggerApi: Lazy<KmpClientLoggerApi>,
    private val logWriter: LogWriter,
) : MonitorLogUploadHandler<ObservabilityData> {
    override suspend fun uploadData(records: List<MonitorRecord>): MonitorLogUploadResult {
        val data = records.mapNotNull { record ->
            try {
                ObservabilityData.ADAPTER.decode(record.protobufData)
            } catch (e: IOException) {
                logWriter.e(TAG, "Failed to decode ObservabilityData record ${record.uuid}", e)
                // Null drops the record through mapNotNull, so one undecodable record does not
                // hold back the others; the request is still sent when every record fails and the
                // list is empty.
                null
            }
        }
        return clientLoggerApi.value.reportObservabilityData(ReportObservabilityDataRequest(data)).toLogUploadResult()
    }

    private companion object {
        const val TAG = "DefaultLogUploadObservabilityData"
    }
}
