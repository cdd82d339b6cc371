package com.lorlatec.model

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Billing.CONTACTLESS_PAYMENT_APPLICATION_VERSION_NUMBER
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.galvevik.status.TransactionStatusInformation
import com.galvevik.verification.TerminalVerificationResults
import com.s.tags.TagStore
import com.shared.util.ToStringHelper

internal class ProcessingDetails(private val processingData: ProcessingData) {
    @JvmField
    val entries: TagStore = processingData.e()
    private val qualifiers: TerminalTransactionQualifiers = processingData.l()
    @JvmField
    val terminal: TerminalVerificationResults = processingData.j()
    @JvmField
    val connection: TransactionStatusInformation = processingData.i()

    private val msModeSupported: Boolean = qualifiers.isMsModeSupported
    private val contactlessVersionPresent: Boolean =
        processingData.d(CONTACTLESS_PAYMENT_APPLICATION_VERSION_NUMBER.Billing())?.content != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProcessingDetails && processingData == other.processingData
    }

    override fun hashCode(): Int {
        return processingData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return ToStringHelper.describe(this)
    }
}
