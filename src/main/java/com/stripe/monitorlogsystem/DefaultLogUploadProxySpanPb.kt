package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import java.io.IOException

/**
 * Uploads stored MonitorLogSystem trace spans through the client logger's ReportTrace RPC. A
 * record that no longer decodes is left out of the upload.
 */
class DefaultLogUploadProxySpanPb(
    private val clientLoggerApi: Lazy<KmpClientLoggerApi>,
    private val logWriter: LogWriter,
) : MonitorLogUploadHandler<ProxySpanPb> {
    override suspend fun uploadData(records: List<MonitorRecord>): MonitorLogUploadResult {
        val spans = records.mapNotNull { record ->
            try {
                ProxySpanPb.ADAPTER.decode(record.protobufData)
            } catch (e: IOException) {
                logWriter.e(TAG, "Failed to decode ProxySpanPb record ${record.uuid}", e)
                null
            }
        }
        return clientLoggerApi.value.reportTrace(ReportTraceRequest(spans)).toLogUploadResult()
    }

    private companion object {
        const val TAG = "DefaultLogUploadProxySpanPb"
    }
}
