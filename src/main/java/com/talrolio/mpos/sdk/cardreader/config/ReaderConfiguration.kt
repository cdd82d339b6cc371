package com.talrolio.mpos.sdk.cardreader.config

import com.shared.util.ToStringHelper

/**
 * The reader's configuration: the combinations it supports for each transaction type.
 */
data class ReaderConfiguration(
        val transactionTypeConfigurations: List<TransactionTypeConfiguration>
) {
    override fun toString(): String = ToStringHelper.describe(this)
}
