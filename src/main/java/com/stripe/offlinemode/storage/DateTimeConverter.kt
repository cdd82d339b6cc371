/*
 * Room converters that store an Instant as epoch milliseconds; toEpochMilli drops sub-millisecond
 * precision, so a round trip truncates.
 */
package com.stripe.offlinemode.storage

import androidx.room.TypeConverter
import java.time.Instant

/**
 * Stores an [Instant] as epoch milliseconds.
 */
class DateTimeConverter {
    @TypeConverter
    fun toTimeMs(instant: Instant): Long = instant.toEpochMilli()

    @TypeConverter
    fun toInstant(timeMs: Long): Instant = Instant.ofEpochMilli(timeMs)
}
