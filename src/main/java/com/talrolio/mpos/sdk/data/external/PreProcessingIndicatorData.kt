package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers

/**
 * Pre-processing indicators: the terminal transaction qualifiers and
 * whether the reader contactless floor limit was exceeded.
 */
data class PreProcessingIndicatorData(
        var terminalTransactionQualifiers: TerminalTransactionQualifiers? = null,
        var readerContactlessFloorLimitExceeded: Boolean = false
)
