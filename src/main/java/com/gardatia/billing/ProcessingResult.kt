package com.gardatia.billing

import com.talrolio.mpos.sdk.transaction.processing.a_2
import com.gardatia.model.Transaction
import com.gardatia.text.Describer

data class ProcessingResult(
    val transaction: Transaction,
    val processingOptions: a_2
) {

    /**
     * Delegates to Describer, replacing the string a data class would otherwise generate.
     */
    override fun toString(): String {
        return Describer.describe(this)
    }
}
