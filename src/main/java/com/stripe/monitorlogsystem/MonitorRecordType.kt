package com.stripe.monitorlogsystem

/**
 * The two kinds of record MonitorLogSystem stores: metric events and trace spans.
 */
enum class MonitorRecordType {
    OBSERVABILITY_DATA,
    PROXY_SPAN_PB,
}
