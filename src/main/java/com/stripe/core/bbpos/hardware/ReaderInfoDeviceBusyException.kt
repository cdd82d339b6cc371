/*
 * Signals that the reader stayed busy for the whole reader-info fetch time limit.
 */
package com.stripe.core.bbpos.hardware

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * The message shows DefaultReaderInfoFetcher.MAX_FETCH_DURATION formatted in seconds.
 */
internal class ReaderInfoDeviceBusyException :
    Exception(
        "Reader remained busy for ${DefaultReaderInfoFetcher.MAX_FETCH_DURATION.toString(
            DurationUnit.SECONDS
        )}"
    )
