package com.stripe.stripeterminal.internal.common.enum_

/**
 * The kind of reader adapter an operation runs on.
 */
enum class AdapterType {
    BBPOS,
    EMBEDDED,
    REMOTE,
    TTP,
}
