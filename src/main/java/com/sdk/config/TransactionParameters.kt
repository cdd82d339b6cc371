package com.sdk.config

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.s.amount.Amount
import com.sdk.util.DebugString
import java.util.Currency

/**
 * Generated equals and hashCode compare payload by array identity, not content; toString is routed
 * through DebugString instead of the generated form.
 */
data class TransactionParameters(val qualifiers: TerminalTransactionQualifiers,
                   private val firstValue: Amount,
                   private val secondValue: Amount,
                   private val name: String,
                   private val currency: Currency,
                   private val reference: String,
                   private val transactionType: TransactionType,
                   private val payload: ByteArray,
                   val enabled: Boolean) {

    override fun toString(): String = DebugString.of(this)
}
