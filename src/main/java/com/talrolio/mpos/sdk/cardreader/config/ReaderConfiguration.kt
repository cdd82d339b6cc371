package com.talrolio.mpos.sdk.cardreader.config

import com.shared.util.ToStringHelper

/**
 * The reader's configuration: the combinations it supports for each transaction type, and the
 * terminal's own configuration.
 */
data class ReaderConfiguration(
        val transactionTypeConfigurations: List<TransactionTypeConfiguration>,
        val terminalConfiguration: TerminalConfiguration
) {
    override fun toString(): String = ToStringHelper.describe(this)
}
