package com.stripe.monitorlogsystem

/**
 * How many logs a drop took: one, a batch, all of them, or those lost to an exception.
 */
enum class DroppedLogCount {
    SINGLE,
    BATCH,
    ALL,
    ON_EXCEPTION,
}
