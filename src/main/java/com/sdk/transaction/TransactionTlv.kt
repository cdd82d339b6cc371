/*
 * Builds a single TLV from transaction data for a requested tag string, picking the value by
 * matching the tag against Billing constants. Amount tags copy stored amount values unchanged,
 * currency tags encode the currency's numeric code, and the type and date tags derive their bytes
 * from a mapper and a formatter.
 */
package com.sdk.transaction

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.galvevik.util.hexToBytes
import com.galvevik.util.toBcd
import com.s.dz.DateFormatUtil
import com.s.mapping.TransactionTypeMapper

/**
 * Unsupported tags yield null rather than an exception.
 */
fun buildTlv(
    data: TransactionData,
    tag: String
): Tlv? {
    return when (tag) {
        // Both currency tags carry the same value, the currency's numeric code as n4.
        Billing.AMOUNT_REFERENCE_CURRENCY.Billing(), Billing.TRANSACTION_CURRENCY_CODE.Billing() -> {
            // Uses the tag passed in, so either currency tag is echoed back with the same value.
            Tlv(tag, data.currency.numericCode.toBcd(2))
        }

        // Binary and numeric variants receive the same value; this function does no format
        // conversion between them.
        Billing.AMOUNT_OTHER_BINARY.Billing() -> {
            Tlv(Billing.AMOUNT_OTHER_BINARY.Billing(), data.emvCashbackAuthorized)
        }

        Billing.AMOUNT_OTHER_NUMERIC.Billing() -> {
            Tlv(Billing.AMOUNT_OTHER_NUMERIC.Billing(), data.emvCashbackAuthorized)
        }
        Billing.AMOUNT_AUTHORISED_BINARY.Billing() -> {
            Tlv(Billing.AMOUNT_AUTHORISED_BINARY.Billing(), data.emvAmountAuthorized)
        }
        Billing.AMOUNT_AUTHORISED_NUMERIC.Billing() -> {
            Tlv(Billing.AMOUNT_AUTHORISED_NUMERIC.Billing(), data.emvAmountAuthorized)
        }
        Billing.TRANSACTION_TYPE.Billing() -> {
            // The transaction type is mapped to one byte and wrapped as a single-byte value.
            Tlv(Billing.TRANSACTION_TYPE.Billing(), byteArrayOf(TransactionTypeMapper.toByte(data.type)))
        }

        Billing.TRANSACTION_DATE.Billing() -> {
            // The formatted date string is read as hex text, so each pair of digits becomes one
            // byte.
            Tlv(Billing.TRANSACTION_DATE.Billing(), DateFormatUtil.formatDate(data.transactionDate).hexToBytes())
        }

        else -> null
    }
}
