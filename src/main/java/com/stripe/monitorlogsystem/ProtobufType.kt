package com.stripe.monitorlogsystem

/**
 * The kind of record a log is stored and uploaded as.
 */
enum class ProtobufType {
    LOG_EVENT,
    OBSERVABILITY_DATA,
    PROXY_EVENT,
    PROXY_SPAN,
}
