package com.stripe.monitorlogsystem

/**
 * The RPC a batch of logs is uploaded through.
 */
enum class BatchedLogRpcEndpoint {
    CLIENTLOGGER_REPORT_EVENT,
    CLIENTLOGGER_REPORT_OBSERVABILITY_DATA,
    CLIENTLOGGER_REPORT_TRACE,
}
