/*
 * Pairs a transaction type with its combination configurations, with toString going through
 * ToStringHelper instead of the data-class default.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.transaction.TransactionType
import com.shared.util.ToStringHelper

data class TransactionTypeConfiguration(
        val transactionType: TransactionType,
        val combinationConfigurations: List<CombinationConfiguration>
) {
    override fun toString(): String = ToStringHelper.describe(this)
}
