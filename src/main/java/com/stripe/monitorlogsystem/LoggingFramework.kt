package com.stripe.monitorlogsystem

/**
 * The storage a log went through before upload.
 */
enum class LoggingFramework {
    SQLITE_KMP,
    SQLITE_IOS,
    TAPE,
}
