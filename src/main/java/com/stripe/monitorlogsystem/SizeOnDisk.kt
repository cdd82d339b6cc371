package com.stripe.monitorlogsystem

/**
 * A size bucket; its [name] is what the events carry.
 */
sealed interface SizeOnDisk {
    val name: String
}

/**
 * Buckets of a batch uploaded in one request.
 */
enum class BatchedLogUploadSize(private val maxBytes: Long) {
    UNDER_1_KB(1_024),
    UNDER_10_KB(10_240),
    UNDER_100_KB(102_400),
    UNDER_1_MB(1_048_576),
    UNDER_5_MB(5_242_880),
    OVER_5_MB(Long.MAX_VALUE);

    companion object {
        fun fromBytes(bytes: Long): BatchedLogUploadSize = entries.first { bytes < it.maxBytes }

        fun fromBytes(bytes: Int): BatchedLogUploadSize = fromBytes(bytes.toLong())
    }
}

/**
 * Buckets of the records one type keeps in the KMP stores.
 */
enum class KmpSizeOnDisk(private val maxBytes: Long) : SizeOnDisk {
    UNDER_100_KB(102_400),
    UNDER_1_MB(1_048_576),
    UNDER_5_MB(5_242_880),
    UNDER_10_MB(10_485_760),
    OVER_10_MB(Long.MAX_VALUE);

    companion object {
        fun fromBytes(bytes: Long): KmpSizeOnDisk = entries.first { bytes < it.maxBytes }
    }
}

/**
 * Buckets of the records one type keeps in the iOS stores.
 */
enum class LegacyIosSizeOnDisk(private val maxBytes: Long) : SizeOnDisk {
    UNDER_1_MB(1_048_576),
    UNDER_10_MB(10_485_760),
    UNDER_50_MB(52_428_800),
    OVER_50_MB(Long.MAX_VALUE);

    companion object {
        fun fromBytes(bytes: Long): LegacyIosSizeOnDisk = entries.first { bytes < it.maxBytes }
    }
}

/**
 * Buckets of a whole database file with its journal, WAL and shared-memory files.
 */
enum class KmpDatabaseFileSizeOnDisk(private val maxBytes: Long) : SizeOnDisk {
    UNDER_1_MB(1_048_576),
    UNDER_5_MB(5_242_880),
    UNDER_10_MB(10_485_760),
    UNDER_50_MB(52_428_800),
    OVER_50_MB(Long.MAX_VALUE);

    companion object {
        fun fromBytes(bytes: Long): KmpDatabaseFileSizeOnDisk = entries.first { bytes < it.maxBytes }
    }
}
