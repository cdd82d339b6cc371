package com.lorlatec.model

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Billing.CONTACTLESS_PAYMENT_APPLICATION_VERSION_NUMBER
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.lorlatec.connection.ConnectionData
import com.lorlatec.entries.DataEntries
import com.lorlatec.format.ObjectDescriber
import com.lorlatec.terminal.TerminalData

internal class ProcessingDetails(private val processingData: ProcessingData) {
    @JvmField
    val entries: DataEntries = processingData.e()
    private val qualifiers: TerminalTransactionQualifiers = processingData.l()
    @JvmField
    val terminal: TerminalData = processingData.j()
    @JvmField
    val connection: ConnectionData = processingData.i()

    private val msModeSupported: Boolean = qualifiers.isMsModeSupported
    private val contactlessVersionPresent: Boolean =
        processingData.c(CONTACTLESS_PAYMENT_APPLICATION_VERSION_NUMBER.Billing())?.content != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProcessingDetails && processingData == other.processingData
    }

    override fun hashCode(): Int {
        return processingData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return ObjectDescriber.describe(this)
    }
}
