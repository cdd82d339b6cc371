package com.gardatia.billing

import com.talrolio.mpos.sdk.transaction.processing.a_2
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.shared.util.ToStringHelper

data class ProcessingResult(
    val transaction: TransactionData,
    val processingOptions: a_2
) {

    /**
     * Delegates to ToStringHelper, replacing the string a data class would otherwise generate.
     */
    override fun toString(): String {
        return ToStringHelper.describe(this)
    }
}
