package com.stripe.hardware.reactive

import kotlinx.coroutines.flow.StateFlow

/** Asks the reader for its [ReaderInfo] and keeps the last one it got. */
interface ReaderInfoFetcher {
    /** The last reader info fetched, or null before the first success. */
    val readerInfo: StateFlow<ReaderInfo?>

    suspend fun fetchReaderInfo(): Result<ReaderInfo>
}
